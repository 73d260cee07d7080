package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	 GalleryTouchListener(GalleryView paramGalleryView, ModulePageLayout paramModulePageLayout) {
		this.owner = paramGalleryView;
	}
    private GalleryView owner;
	
	/**
	 * Down or move marks this gallery's slot touched and up clears it; returning false
	 * lets the gallery still handle the event.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if ((paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
				|| (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE))
			ModulePageLayout.getGalleryTouchStates(this.owner.layout)
					.set(this.owner.index, Boolean.valueOf(true));
		else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getGalleryTouchStates(this.owner.layout)
					.set(this.owner.index,
							Boolean.valueOf(false));
		}

		return false;
	}
}
