package unnamed;

import android.view.animation.AlphaAnimation;

import yxad.com.client2779769.component.XListView;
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
		// ListView children cover only visible rows, and the list's pull header comes before the
		// comments, so the child index is the position plus the header minus the first visible
		// position. For example, position 12 with one header and 10 first visible gives child 3.
		XListView list = WeShopCommentListView.getListView(this.parent.holder.adapter.view);
		list.getChildAt(this.parent.holder.position + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).startAnimation(fadeOut);
	}
}
