/*
 * Shows the pay methods for the ActionItem in the Intent. onCreate builds a white vertical layout
 * with a title and a ListView of two PaylistItems, fed through PaylistAdapter. Static accessors
 * let other classes read the handler and store the PayGetResult and progress dialog that the pay
 * flow uses. Bank card answers come back through onActivityResult, which shows an alert and
 * attaches PayDismissListener to OK only on success.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.PayDismissListener;
import unnamed.PayGetResult;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/*
 * 支付方式列表（动作类型15）：选中一种后 PayTask2 向服务器取订单，再交给钱包（1）或银行卡支付插件（2）。
 * 支付成功后以 ActionItem 的 uiControl 作为结果码关闭。
 */

public class PaylistActivity extends Activity
{
	/** The item whose order is paid. */
	public ActionItem actionItem;
	public ArrayList paylistItems = new ArrayList( );
	private PayGetResult payResult;
	private ProgressDialog progressDialog;
	/** Receives the wallet's answer (message 1). */
	private Handler handler = new PayResultHandler( this );

	public static Handler getHandler( PaylistActivity activity )
	{
		return activity.handler;
	}

	public static PayGetResult getPayResult( PaylistActivity activity )
	{
		return activity.payResult;
	}

	public static PayGetResult setPayResult( PaylistActivity activity , PayGetResult result )
	{
		activity.payResult = result;
		return result;
	}

	public static ProgressDialog setProgressDialog( PaylistActivity activity , ProgressDialog dialog )
	{
		activity.progressDialog = dialog;
		return dialog;
	}

	public void dismissProgressDialog( )
	{
		if ( progressDialog != null && progressDialog.isShowing( ) )
		{
			progressDialog.dismiss( );
		}
		// The field is cleared even when the dialog was not showing, so a second call does nothing
		// and setProgressDialog starts fresh.
		progressDialog = null;
	}

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Registering with MyApplication lets exit() finish this screen together with the others.
		MyApplication.instance.addActivity( this );
		// Must come before setContentView; Android refuses window features once content has been
		// added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		actionItem = ( ActionItem ) getIntent( ).getSerializableExtra( "ActionItem" );
		if ( actionItem == null )
		{
			// A missing extra gives an empty item, so the later title reads have an object to use.
			actionItem = new ActionItem( );
		}

		// The pay types that PaylistClickListener handles: 1 wallet app, 2 bank card plug-in.
		paylistItems.add( new PaylistItem( this , getString( R.string.paytype_wallet ) , 1 ) );
		paylistItems.add( new PaylistItem( this , getString( R.string.paytype_card ) , 2 ) );

		int padding = DisplayUtil.dip2px( this , 12 );
		LinearLayout layout = new LinearLayout( this );
		layout.setOrientation( LinearLayout.VERTICAL );
		layout.setBackgroundColor( Color.WHITE );
		TextView titleView = new TextView( this );
		// For a null or empty title, e.g. "", the paylist_title resource is shown instead.
		titleView.setText( actionItem.title == null || actionItem.title.equals( "" ) ? getString( R.string.paylist_title ) : actionItem.title );
		titleView.setTextColor( Color.DKGRAY );
		titleView.setTextSize( 18 );
		titleView.setGravity( Gravity.CENTER );
		titleView.setPadding( padding , padding , padding , padding );
		layout.addView( titleView , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );
		ListView listView = new ListView( this );
		listView.setAdapter( new PaylistAdapter( this , this ) );
		layout.addView( listView , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT ) );
		setContentView( layout );
	}

	/** The bank card plug-in answers here with "pay_result": success, fail or cancel. */
	protected void onActivityResult( int requestCode , int resultCode , Intent data )
	{
		super.onActivityResult( requestCode , resultCode , data );
		// If the plug-in returns no Intent or no "pay_result", no dialog is shown.
		if ( data == null || data.getStringExtra( "pay_result" ) == null )
		{
			return;
		}
		String result = data.getStringExtra( "pay_result" );
		String message;
		// Case is ignored, so "SUCCESS" counts as success; any value other than success or fail,
		// known or not, shows the cancel message.
		if ( result.equalsIgnoreCase( "success" ) )
		{
			message = getString( R.string.pay_success );
		}
		else if ( result.equalsIgnoreCase( "fail" ) )
		{
			message = getString( R.string.pay_fail );
		}
		else
		{
			message = getString( R.string.pay_cancel );
		}
		AlertDialog.Builder builder = new AlertDialog.Builder( this ).setIcon( R.drawable.icon32x32 ).setTitle( R.string.pay_result_title ).setMessage( message );
		if ( result.equalsIgnoreCase( "success" ) )
		{
			// Paid: OK closes the list with the item's uiControl as result code.
			builder.setPositiveButton( R.string.ensure , new PayDismissListener( this ) );
		}
		else
		{
			// The null listener only closes the alert, so the list stays open and the user can
			// choose again.
			builder.setPositiveButton( R.string.ensure , null );
		}
		builder.show( );
	}

	protected void onDestroy( )
	{
		// Dismissed before super so that a dialog still showing is not left attached to a window
		// that is going away.
		dismissProgressDialog( );
		super.onDestroy( );
	}
}
