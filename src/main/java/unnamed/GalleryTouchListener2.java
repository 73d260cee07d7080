/*
 * Touch listener that marks this gallery as touched in the layout's shared touch-state list while
 * a finger is down or moving, and clears the mark on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

final class GalleryTouchListener2 implements View.OnTouchListener {

	private GalleryHolderLayout holder;

	GalleryTouchListener2(GalleryHolderLayout holder, ModulePageLayout layout) {
		this.holder = holder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getGalleryTouchStates(holder.layout).set(holder.index, true);
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getGalleryTouchStates(holder.layout).set(holder.index, false);
		}
		// Returning false leaves the event unconsumed, so the gallery still handles the touch and
		// scrolls normally.
		return false;
	}

}
