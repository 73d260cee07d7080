/*
 * Opens ImageViewDialogActivity with the main item's image URL in the "SourceID" extra. The binder
 * sets this listener on the top image view only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

final class ImagePreviewClickListener2 implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private CommentItem info;

	ImagePreviewClickListener2(WeiboDetailBinder binder,
			CommentItem info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.binder.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", info.image.url);
		this.binder.activity.startActivity(intent);
	}
}
