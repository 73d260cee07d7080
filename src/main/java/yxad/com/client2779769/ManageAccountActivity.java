/*
 * Replaces the base screen's content area with a ManageAccountView built for this activity;
 * listView is public and is not assigned within this class.
 */
package yxad.com.client2779769;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/* 账号管理：修改昵称、修改密码、切换账号、用户信息 */

public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		contentLayout.removeAllViews( );
		ManageAccountView manageAccountView = new ManageAccountView( this , this );
		contentLayout.addView( manageAccountView );
	}
}
