/*
 * Menu handler that toggles the ShowImg setting in the htmlshow preferences and retitles the item
 * to match. It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class ShowImgToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public ShowImgToggleListener(ContentShowView v)
	{
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem arg0)
	{
		SharedPreferences WebViewInfo = view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor WebViewlistEditor = WebViewInfo.edit();
		// A missing key reads as 1, so the first click turns it to 0; adding 1 and taking the
		// remainder by 2 flips it back.
		int ShowImg = WebViewInfo.getInt("ShowImg", 1);
		ShowImg = (ShowImg + 1) % 2;
		WebViewlistEditor.putInt("ShowImg", ShowImg);
		// The commit finishes before the reload thread starts, so the reload reads the new value.
		WebViewlistEditor.commit();
		if (ShowImg == 0)
		{
			arg0.setTitle(view.context.getString(R.string.showpic_on));
		}
		else
		{
			arg0.setTitle(view.context.getString(R.string.showpic_off));
		}
		// 重新加载网页
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
