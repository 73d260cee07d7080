/*
 * Dialog button handler that opens ImageViewerActivity with the stored source id in the SourceID
 * extra. The pressed button is ignored, so it acts the same for any button it is attached to.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.ImageViewerActivity;

public final class ImageViewerClickListener implements DialogInterface.OnClickListener {
	private String sourceId;
	private Activity activity;
	public ImageViewerClickListener(Activity a, String sid) {
		activity = a;
		sourceId = sid;
	}
	public final void onClick(DialogInterface dlog, int choice) {
		Intent newIntent = new Intent(activity, ImageViewerActivity.class);
		newIntent.putExtra("SourceID", sourceId);
		activity.startActivity(newIntent);
	}
}
