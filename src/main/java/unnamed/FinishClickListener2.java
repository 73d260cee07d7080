/*
 * Click handler that closes the image viewer activity by calling finish on it.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.ImageViewerActivity;

public final class FinishClickListener2 implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	@Override
	public final void onClick(View v) {
	    activity.finish();
	}
	
	public FinishClickListener2(ImageViewerActivity typeImageViewerActivity) {

		super();

		this.activity = typeImageViewerActivity;
	}
}
