/*
 * Touch handler for the image viewer that shows the controls on every touch and returns false, so
 * the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.ImageViewerActivity;

public final class TouchActionListener2 implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		this.activity.controller.showControls();
		return false;
	}
	
	public TouchActionListener2(ImageViewerActivity activity) {

		super();
		this.activity = activity;

	}
}
