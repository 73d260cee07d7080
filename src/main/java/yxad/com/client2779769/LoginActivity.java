/*
 * Hosts the login form: after the base screen is set up, its content area is cleared and filled
 * with a LoginView given this activity, and the main-thread handler is exposed through getHandler.
 */
package yxad.com.client2779769;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/* 用户登录界面：成功后保存登录串并以 RESULT_OK 关闭 */

public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler( );
	
	public static Handler getHandler( LoginActivity activity )
	{
		return activity.handler;
	}
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		LoginView loginView = new LoginView( this , this );
		contentLayout.addView( loginView );
	}
}
