/*
 * Opens ImageViewerActivity for a generic row's thumbnail, passing the item's image string as the
 * SourceID extra. FullListAdapter2 attaches it only when that image is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewerActivity;

final class ImageClickListener implements View.OnClickListener {
	private FullListAdapter2 adapter;
	private FeedItem item;
	ImageClickListener(FullListAdapter2 adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		
		Intent i = new Intent(adapter.activity, ImageViewerActivity.class);
		i.putExtra("SourceID", item.image);
		adapter.activity.startActivity(i);
	}
}
