/*
 * Keeps the category popup's animating and visible flags in step with its animation. On start it
 * marks the popup as animating and posts an AnimationStartRunnable on the home view's list
 * container 400 ms later. On end it marks the popup visible and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import yxad.com.client2779769.view.WeShopShopHomeView;

final class GroupAnimationListener implements Animation.AnimationListener {
	final ClassifyPopupView owner;

	GroupAnimationListener(ClassifyPopupView groupListController) {
		this.owner = groupListController;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		owner.animating = true;
		WeShopShopHomeView.getListContainer(this.owner.homeView).postDelayed(
				new AnimationStartRunnable(this), 400L);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.owner.visible = true;
		this.owner.animating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}
}
