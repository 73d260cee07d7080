/*
 * A tap dispatches a type 200009 action whose parameter carries the favorite item's id as hpUid,
 * run with the detail page's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener
{
	private ThumbnailAdapter adapter;
	private FavoriteItem item;

	ThumbnailClickListener(ThumbnailAdapter adapter, FavoriteItem item) 
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) 
	{
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + this.item.id;
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.adapter.view), item, null);
	}
}
