/*
 * Registration screen. onCreate replaces BaseActivity's content with a RegFormView, which is given
 * this activity as both arguments.
 */
package yxad.com.client2779769;

import android.os.Bundle;

import unnamed.RegFormView;

/* 注册新用户界面：成功后保存登录串并以 RESULT_OK 关闭 */

public class RegActivity extends BaseActivity
{
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		RegFormView regFormView = new RegFormView( this , this );
		contentLayout.addView( regFormView );
	}
}
