package yxad.com.client2779769;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import unnamed.ChangeUsernameView;

/* 修改昵称界面 */

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler handler = new Handler( );
	
	public static Handler getHandler( ChangeUsernameActivity activity )
	{
		return activity.handler;
	}
	
	/**
	 * Before a request's answer is shown: no dialog of this screen stays open while the request
	 * runs, so nothing is left to close and the answer may always be shown.
	 */
	public boolean dismissDIalog( )
	{
		return true;
	}
	
	/** The server's answer, as a toast: it stays readable when the screen closes on success. */
	public void showInfo( String message )
	{
		Toast.makeText( this , message , Toast.LENGTH_LONG ).show( );
	}
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		ChangeUsernameView changeUsernameView = new ChangeUsernameView( this , this );
		contentLayout.addView( changeUsernameView );
	}
}
