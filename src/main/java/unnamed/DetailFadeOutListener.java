/*
 * Finishes deleting a comment on the detail page once its row has faded out: the comment leaves
 * the adapter's list and the page's comment adapter redraws.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailFadeOutListener implements Animation.AnimationListener
{
	private DetailFadeOutRunnable parent;
	
	DetailFadeOutListener(DetailFadeOutRunnable parent) 
	{
		this.parent = parent;
	}
	
	public final void onAnimationStart(Animation animation) {}
	
	public final void onAnimationEnd(Animation animation)
	{
		// Removal waits for the animation end, so the fading row still shows the deleted comment.
		this.parent.parent.owner.adapter.comments.remove(this.parent.parent.owner.comment);
		WeShopDetailPageView.getCommentAdapter(this.parent.parent.owner.adapter.page).notifyDataSetChanged();
		// When the last comment is gone, the comment layout is hidden and the error layout shows
		// shoperror5.
		if(this.parent.parent.owner.adapter.comments.size() <= 0) 
		{
			WeShopDetailPageView.getCommentLayout(this.parent.parent.owner.adapter.page).setVisibility(View.GONE);
			WeShopDetailPageView.getErrorLayout(this.parent.parent.owner.adapter.page).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getErrorText(this.parent.parent.owner.adapter.page).setText(R.string.shoperror5);
		}
	}
	
	public final void onAnimationRepeat(Animation animation) {}
}
