/*
 * Builds the options screen. onCreate reads the "isFromUserInfo" and "HideAccount" flags, prepares
 * a progress dialog that the back key cannot close, and puts an OptionListView in place of the
 * base content. fillList then builds the rows, which depend on isFromUserInfo, and gives them to
 * listView through OptionListAdapter. Other classes reach the dialog through getProgressDialog.
 */
package yxad.com.client2779769;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/*
 * 选项列表：设置、返回首页、检查更新、分享、关于、选项；从用户中心打开时不显示返回首页，多一项退出登录。
 * 每项的 count 决定点击动作（见 OptionListAdapter）。
 */

public class OptionListActivity extends BaseActivity
{
	/**
	 * fillList calls setAdapter on this, so it must be set before fillList runs; this class never
	 * assigns it.
	 */
	public ListView listView;
	public Handler handler = new Handler( );
	/** Opened from the shop user page ("isFromUserInfo"). */
	public boolean isFromUserInfo = false;
	/** The about dialog offers no account management ("HideAccount"). */
	public boolean hideAccountManagement = false;
	private ProgressDialog progressDialog;
	
	public static ProgressDialog getProgressDialog( OptionListActivity activity )
	{
		return activity.progressDialog;
	}
	
	/** Fills the list view with the options; the row icons follow the order set here. */
	public static void fillList( OptionListActivity activity )
	{
		ArrayList items = new ArrayList( );
		items.add( new OptionItem( activity , activity.getString( R.string.option_setting ) , 2 ) );
		if ( !activity.isFromUserInfo )
		{
			items.add( new OptionItem( activity , activity.getString( R.string.backhome ) , 1 ) );
		}
		items.add( new OptionItem( activity , activity.getString( R.string.option_checkupdate ) , 3 ) );
		items.add( new OptionItem( activity , activity.getString( R.string.share ) , 4 ) );
		items.add( new OptionItem( activity , activity.getString( R.string.about ) , 5 ) );
		items.add( new OptionItem( activity , activity.getString( R.string.option ) , 6 ) );
		if ( activity.isFromUserInfo )
		{
			items.add( new OptionItem( activity , activity.getString( R.string.option_logout ) , 7 ) );
		}
		activity.listView.setAdapter( new OptionListAdapter( activity , activity , items ) );
	}
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		isFromUserInfo = getIntent( ).getBooleanExtra( "isFromUserInfo" , false );
		hideAccountManagement = getIntent( ).getBooleanExtra( "HideAccount" , false );
		// Because setCancelable is false, whoever shows this dialog must also dismiss it.
		progressDialog = new ProgressDialog( this );
		progressDialog.setMessage( getString( R.string.loadingstring3 ) );
		progressDialog.setCancelable( false );
		// Empties contentLayout so the option view becomes its only child.
		contentLayout.removeAllViews( );
		OptionListView optionListView = new OptionListView( this , this );
		contentLayout.addView( optionListView );
		showHeaderAndList( getString( R.string.option ) , ( ArrayList ) null );
	}
}
