/*
 * Opens ImageViewDialogActivity for the retweet picture of a weibo row, passing retweet.picture as
 * the SourceID extra. FullListAdapter2 attaches it only when a retweet with a non-empty picture
 * exists.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

final class WeiboImageClickListener implements View.OnClickListener {
	private FullListAdapter2 adapter;
	private FeedItem item;
	WeiboImageClickListener(FullListAdapter2 adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		
		Intent i = new Intent(adapter.activity, ImageViewDialogActivity.class);
		i.putExtra("SourceID", item.detail.weibo.retweet.picture);
		adapter.activity.startActivity(i);
	}
}
