/*
 * Opens ShareActivity from the detail view's activity. It passes the view's item info, the goods
 * title and one image URL as the extras "ActionItem", "Title" and "ImageURL".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ShareActivity;
import yxad.com.client2779769.view.CommodityDetailPageView;

final class DetailShareClickListener implements View.OnClickListener {
	private DetailBindRunnable holder;

	DetailShareClickListener(DetailBindRunnable holder) {
		this.holder = holder;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.holder.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getItemInfo(this.holder.view));
		intent.putExtra("Title", this.holder.data.goods.title);
		String imageUrl = null;
		// Only the first image is shared. An empty imageUrls array sends "" instead of null, so
		// the extra is always a string.
		if (this.holder.data.goods.imageUrls.length > 0) {
			imageUrl = this.holder.data.goods.imageUrls[0];
		}
		else {
			imageUrl = "";
		}
		intent.putExtra("ImageURL", imageUrl);
		CommodityDetailPageView.getActivity(this.holder.view).startActivity(intent);
	}
}
