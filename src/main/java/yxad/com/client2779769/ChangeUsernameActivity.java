package yxad.com.client2779769;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/* 修改昵称界面 */

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler handler = new Handler( );
	
	public static Handler getHandler( ChangeUsernameActivity activity )
	{
		return activity.handler;
	}
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		ChangeUsernameView changeUsernameView = new ChangeUsernameView( this , this );
		contentLayout.addView( changeUsernameView );
	}
}
