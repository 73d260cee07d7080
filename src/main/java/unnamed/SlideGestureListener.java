/*
 * Gesture listener that drives a LayoutRelative's sliding. A down marks it sliding when both of
 * its slide flags are set, and a scroll reports handled only for a rightward, nearly horizontal
 * drag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import yxad.com.client2779769.component.LayoutRelative;

public final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
	public SlideGestureListener(LayoutRelative paramSlideView) {
		this.relative = paramSlideView;
	}

	private LayoutRelative relative;

	public final boolean onDown(MotionEvent paramMotionEvent) {
		if ((this.relative.slideEnabled) && (this.relative.slideActive))
			LayoutRelative.setSliding(
					this.relative, true);
		return super.onDown(paramMotionEvent);
	}

	public final boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		boolean bool = false;
		// If either event is null, or either slide flag is off, the scroll counts as not handled.
		if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null)
				&& (this.relative.slideEnabled) && (this.relative.slideActive)) {
			if ((!LayoutRelative.isSliding(
					this.relative))
					&& (LayoutRelative.getSlideListener(
							this.relative) != null)) {
				LayoutRelative.getSlideListener(
						this.relative);
			}
			float f1 = paramMotionEvent1.getX();
			float f2 = paramMotionEvent2.getX();
			float f3 = paramMotionEvent1.getY();
			// Start (100, 200) and end (140, 203) give 100 - 140 < 0 and a vertical drift of 3,
			// which is under 6, so the drag is handled.
			if ((f1 - f2 < 0.0F)
					&& (Math.abs(f3 - paramMotionEvent2.getY()) < 6.0F))
				bool = true;
		}
		return bool;
	}
}
