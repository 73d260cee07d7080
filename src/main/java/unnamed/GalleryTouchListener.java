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
	 * Down (0) or move (2) marks this gallery's slot touched and up (1) clears it; returning false
	 * lets the gallery still handle the event.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if ((paramMotionEvent.getAction() == 0)
				|| (paramMotionEvent.getAction() == 2))
			ModulePageLayout.getGalleryTouchStates(this.owner.layout)
					.set(this.owner.index, Boolean.valueOf(true));
		else if (paramMotionEvent.getAction() == 1) {
			ModulePageLayout.getGalleryTouchStates(this.owner.layout)
					.set(this.owner.index,
							Boolean.valueOf(false));
		}

		return false;
	}
}
