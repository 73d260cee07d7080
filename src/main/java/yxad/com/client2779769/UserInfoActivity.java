/*
 * User info screen. onCreate replaces BaseActivity's content with a UserInfoView, which is given
 * this activity as both arguments.
 */
package yxad.com.client2779769;

import android.os.Bundle;

import unnamed.UserInfoView;

/* 用户信息：当前用户名和密码，注销或登录/注册 */

public class UserInfoActivity extends BaseActivity
{
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		UserInfoView userInfoView = new UserInfoView( this , this );
		contentLayout.addView( userInfoView );
	}
}
