/*
 * Shows a ChangePasswordView in place of BaseActivity's content. The static getHandler gives that
 * view the Handler created on this activity's thread, so work can be posted back to it.
 */
package yxad.com.client2779769;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity
{
	private Handler handler = new Handler( );
	
	public static Handler getHandler( ChangePasswordActivity activity )
	{
		return activity.handler;
	}
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		ChangePasswordView changePasswordView = new ChangePasswordView( this , this );
		contentLayout.addView( changePasswordView );
	}
}
