/*
 * Menu handler that toggles the NoOptimize setting in the htmlshow preferences and retitles the
 * item to match. It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NoOptimizeToggleListener(ContentShowView v)
	{
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem arg0)
	{
		SharedPreferences WebViewInfo = view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor WebViewlistEditor = WebViewInfo.edit();
		int NoOptimize = WebViewInfo.getInt("NoOptimize", 0);
		// Adding 1 and taking the remainder by 2 flips between 0 and 1; a missing key reads as 0
		// and becomes 1 on the first click.
		NoOptimize = (NoOptimize + 1) % 2;
		WebViewlistEditor.putInt("NoOptimize", NoOptimize);
		// The commit finishes before the reload thread starts, so the reload reads the new value.
		WebViewlistEditor.commit();
		if (NoOptimize == 0)
		{// 优化模式

			arg0.setTitle(view.context
					.getString(R.string.optimizationmode_off));
		}
		else
		{// 非优化模式

			arg0.setTitle(view.context
					.getString(R.string.optimizationmode_on));
		}
		// 重新加载网页
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
