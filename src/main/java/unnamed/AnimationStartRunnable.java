package unnamed;

import android.view.View;

/**
 * Shows the dismiss area of the category list once its show animation is under way.
 */
final class AnimationStartRunnable implements Runnable {
	private GroupAnimationListener owner;

	AnimationStartRunnable(GroupAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.owner.dismissButton.setVisibility(View.VISIBLE);
	}
}
