/*
 * Opens ImageViewDialogActivity for one item's image when its view is clicked, passing the image
 * URL in the "SourceID" extra. The binder attaches it to the quoted item's image, and only when
 * that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.ImageViewDialogActivity;

final class CommentImageClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private CommentItem info;

	CommentImageClickListener(WeiboDetailBinder binder,
			CommentItem info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View paramView) {
		BaseActivity activity = this.binder.activity;
		Intent localIntent = new Intent(activity, ImageViewDialogActivity.class);
		localIntent.putExtra("SourceID", this.info.image.url);
		activity.startActivity(localIntent);
	}
}
