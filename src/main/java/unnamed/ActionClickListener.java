/*
 * Click handler for the image viewer that asks the activity's controller to toggle its controls on
 * every click.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.ImageViewerActivity;

public final class ActionClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	@Override
	public final void onClick(View v) {

		this.activity.controller.toggleControls();
	}
	
	public ActionClickListener(ImageViewerActivity typeImageViewerActivity) {

		super();

		this.activity = typeImageViewerActivity;

	}
}
