/*
 * Touch handler for the image viewer that shows the controls on every touch and gives focus to the
 * touched view on down and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.ImageViewerActivity;

public final class FocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		this.activity.controller.showControls();

		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
				view.requestFocus();

		}

		// Returning false lets the view go on handling the touch itself.
		return false;
	}
	
	public FocusTouchListener(ImageViewerActivity imageViewerActivity) {

		super();

		this.activity = imageViewerActivity;
	}
}
