package yxad.com.client2779769;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's part: Robolectric's clock stands still while a test runs the main looper, so a
 * Scroller's animation never ends and a gallery's step (which posts itself again until its
 * scroller finishes) keeps the looper busy for ever. Here a scroller jumps to its end at once.
 * Registered for every test in robolectric.properties.
 */
@Implements(Scroller.class)
public class InstantScroller {
	@RealObject
	private Scroller scroller;

	@Implementation
	protected boolean computeScrollOffset() {
		if (scroller.isFinished()) {
			return false;
		}
		scroller.abortAnimation();
		return true;
	}
}
