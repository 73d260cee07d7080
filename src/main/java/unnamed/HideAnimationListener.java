package unnamed;

import android.view.animation.Animation;

/**
 * Tracks the hide animation of the category list: busy while it runs, hidden once it ends.
 */
final class HideAnimationListener implements Animation.AnimationListener {
	private ClassifyPopupView owner;

	HideAnimationListener(ClassifyPopupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		owner.animating = true;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.visible = false;
		owner.animating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
