/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences and retitles the item to
 * offer the opposite mode. It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NightModeToggleListener(ContentShowView v)
	{
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem arg0)
	{
		SharedPreferences WebViewInfo = view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor WebViewlistEditor = WebViewInfo.edit();
		// A missing key reads as false, so the first click turns the flag on and the item then
		// offers day mode.
		boolean daymode = WebViewInfo.getBoolean("NightMode", false);
		daymode = !daymode;
		WebViewlistEditor.putBoolean("NightMode", daymode);
		// The commit finishes before the reload thread starts, so the reload sees the new value.
		WebViewlistEditor.commit();

		if (daymode)
		{
			arg0.setTitle(view.context.getString(R.string.daymode));
		}
		else
		{
			arg0.setTitle(view.context.getString(R.string.nightmode));
		}
		// 重新加载网页
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
