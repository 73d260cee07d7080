package unnamed;

import android.view.animation.AlphaAnimation;

import yxad.com.client2779769.view.WeShopCommentListView;

final class FadeOutRunnable3 implements Runnable
{
	final ItemCheckTask parent;
	
	FadeOutRunnable3(ItemCheckTask parent) 
	{
		this.parent = parent;
	}
	
	public final void run() 
	{
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(500);
		fadeOut.setAnimationListener(new FadeOutListener(this));
		// ListView children cover only visible rows, so the child index is the position minus the
		// first visible position. For example, position 12 with 10 first visible gives child 2.
		WeShopCommentListView.getListView(this.parent.holder.adapter.view).getChildAt(this.parent.holder.position - WeShopCommentListView.getListView(this.parent.holder.adapter.view).getFirstVisiblePosition()).startAnimation(fadeOut);
	}
}
