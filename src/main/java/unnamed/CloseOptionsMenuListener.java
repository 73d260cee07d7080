/*
 * Menu item handler that closes the content activity's options menu.
 */
package unnamed;

import android.view.MenuItem;

import yxad.com.client2779769.view.ContentShowView;

/**
 * 关闭快捷菜单
 * 
 */
public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public CloseOptionsMenuListener(ContentShowView v)
	{
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem arg0)
	{
		view.context.closeOptionsMenu();// 关闭快捷菜单
		// Returning false leaves the click unconsumed.
		return false;
	}

}
