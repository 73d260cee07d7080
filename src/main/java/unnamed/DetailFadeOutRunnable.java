/*
 * Starts a 500 ms fade to zero opacity on the deleted comment's row; DetailFadeOutListener removes
 * the comment afterwards.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailFadeOutRunnable implements Runnable
{
	final CommentDeleteTask parent;
	
	DetailFadeOutRunnable(CommentDeleteTask parent) 
	{
		this.parent = parent;
	}
	
	public final void run() 
	{
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(500);
		fadeOut.setAnimationListener(new DetailFadeOutListener(this));
		// Children cover only visible rows: position 7 with 5 first visible animates child 2.
		WeShopDetailPageView.getCommentListView(this.parent.owner.adapter.page).getChildAt(this.parent.owner.position - WeShopDetailPageView.getCommentListView(this.parent.owner.adapter.page).getFirstVisiblePosition()).startAnimation(fadeOut);
	}
}
