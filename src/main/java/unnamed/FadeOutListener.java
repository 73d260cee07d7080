/*
 * When the comment list's fade-out ends, removes the deleted comment from the view's comments and
 * tells its adapter to redraw, so the row disappears only after the animation.
 */
package unnamed;

import android.view.animation.Animation;

import yxad.com.client2779769.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener
{
	private FadeOutRunnable3 parent;
	
	FadeOutListener(FadeOutRunnable3 parent) 
	{
		this.parent = parent;
	}
	
	public final void onAnimationStart(Animation animation) {}
	
	public final void onAnimationEnd(Animation animation)
	{
		WeShopCommentListView.getComments(this.parent.parent.holder.adapter.view).remove(this.parent.parent.holder.comment);
		WeShopCommentListView.getCommentAdapter(this.parent.parent.holder.adapter.view).notifyDataSetChanged();
	}
	
	public final void onAnimationRepeat(Animation animation) {}
}
