/*
 * Opens ImageViewDialogActivity for a weibo row's own picture, passing it as the SourceID extra.
 * FullListAdapter2 attaches it only when the row has no retweet and the picture is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

final class WeiboPictureClickListener implements View.OnClickListener {
	private FullListAdapter2 adapter;
	private FeedItem item;
	WeiboPictureClickListener(FullListAdapter2 adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		
		Intent i = new Intent(adapter.activity, ImageViewDialogActivity.class);
		i.putExtra("SourceID", item.detail.weibo.picture);
		adapter.activity.startActivity(i);
	}
}
