/*
 * Lets the user pick how to share. onCreate reads the ActionItem and the Title, ImageURL and
 * Description extras, builds three ShareItems and shows them in a four-column grid whose clicks go
 * to ShareItemClickListener. Static getters and setters expose the state that the listener and the
 * share flow read and write: the handler, the loading dialog, the sharing flag and the returned
 * ActionData. showMessage is the common end point: it closes the loading dialog, then shows a
 * prompt whose OK goes to ShareDialogClickListener.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/*
 * 分享：列出分享方式，选中后把内容（ActionItem、标题、图片、描述）交给服务器，
 * 成功后在表单页中显示服务器给出的分享表单。
 */

public class ShareActivity extends Activity
{
	/**
	 * Created while the activity is constructed on the main thread, so work posted through
	 * getHandler runs on the UI thread.
	 */
	private Handler handler = new Handler( );
	private ActionItem actionItem;
	private String shareTitle = "";
	private String imageUrl = "";
	private String description = "";
	/**
	 * Holds the three items in grid order; onCreate fills it and ShareGridAdapter shows them.
	 */
	private List shareItems = new ArrayList( );
	private LoadingDialog loadingDialog;
	/**
	 * Starts false; only setSharing changes it, and this class never calls that.
	 */
	private boolean sharing = false;
	private ActionData shareData;

	public static Handler getHandler( ShareActivity activity )
	{
		return activity.handler;
	}

	public static ActionItem getActionItem( ShareActivity activity )
	{
		return activity.actionItem;
	}

	public static String getShareTitle( ShareActivity activity )
	{
		return activity.shareTitle;
	}

	public static String getImageUrl( ShareActivity activity )
	{
		return activity.imageUrl;
	}

	public static String getDescription( ShareActivity activity )
	{
		return activity.description;
	}

	public static List getShareItems( ShareActivity activity )
	{
		return activity.shareItems;
	}

	public static LoadingDialog getLoadingDialog( ShareActivity activity )
	{
		return activity.loadingDialog;
	}

	public static LoadingDialog setLoadingDialog( ShareActivity activity , LoadingDialog dialog )
	{
		activity.loadingDialog = dialog;
		return dialog;
	}

	public static boolean isSharing( ShareActivity activity )
	{
		return activity.sharing;
	}

	public static boolean setSharing( ShareActivity activity , boolean sharing )
	{
		activity.sharing = sharing;
		return sharing;
	}

	public static ActionData getShareData( ShareActivity activity )
	{
		return activity.shareData;
	}

	public static ActionData setShareData( ShareActivity activity , ActionData data )
	{
		activity.shareData = data;
		return data;
	}

	/** Shows a share result, an error or the install tip; closes the loading dialog first. */
	public static void showMessage( ShareActivity activity , Context context , String message )
	{
		// The null and isShowing checks let showMessage run even when no loading dialog was ever
		// set or it has already closed.
		if ( activity.loadingDialog != null && activity.loadingDialog.isShowing( ) )
		{
			activity.loadingDialog.dismiss( );
		}
		// The alert uses the context passed in, not the activity, so callers choose which window
		// it appears over.
		new AlertDialog.Builder( context ).setIcon( R.drawable.icon32x32 ).setTitle( R.string.prompt ).setMessage( message )
				.setPositiveButton( R.string.ensure , new ShareDialogClickListener( activity ) ).show( );
	}

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity( this );
		// Must come before setContentView, which happens at the end of onCreate.
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		actionItem = ( ActionItem ) getIntent( ).getSerializableExtra( "ActionItem" );
		if ( actionItem == null )
		{
			actionItem = new ActionItem( );
		}
		// extra turns absent extras into "", so these three fields are never null.
		shareTitle = extra( "Title" );
		imageUrl = extra( "ImageURL" );
		description = extra( "Description" );

		// sharetype values of the server: 1 and 2 go through the sharing app (friend, timeline),
		// 3 the server posts to the microblog itself.
		shareItems.add( new ShareItem( this , R.drawable.button_icon_fenxiang , getString( R.string.share_wxfriend ) , 1 ) );
		shareItems.add( new ShareItem( this , R.drawable.button_icon_share , getString( R.string.share_wxtimeline ) , 2 ) );
		shareItems.add( new ShareItem( this , R.drawable.button_icon_twitter , getString( R.string.share2wb ) , 3 ) );

		int padding = DisplayUtil.dip2px( this , 12 );
		LinearLayout layout = new LinearLayout( this );
		layout.setOrientation( LinearLayout.VERTICAL );
		layout.setBackgroundColor( Color.WHITE );
		layout.setPadding( padding , padding , padding , padding );
		TextView titleView = new TextView( this );
		titleView.setText( R.string.share );
		titleView.setTextColor( Color.DKGRAY );
		titleView.setTextSize( 18 );
		titleView.setGravity( Gravity.CENTER );
		layout.addView( titleView , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );
		GridView grid = new GridView( this );
		// Four columns with three items give one row whose last cell is empty.
		grid.setNumColumns( 4 );
		grid.setPadding( 0 , padding , 0 , 0 );
		grid.setAdapter( new ShareGridAdapter( this , this , shareItems ) );
		grid.setOnItemClickListener( new ShareItemClickListener( this ) );
		layout.addView( grid , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );
		setContentView( layout );
	}

	/**
	 * Returns the Intent's string extra under the name, or "" when it is absent.
	 */
	private String extra( String name )
	{
		String value = getIntent( ).getStringExtra( name );
		return value == null ? "" : value;
	}
}
