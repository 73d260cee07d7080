/*
 * Opens a commenter's page from the detail page's comments by dispatching a type 200009 action
 * with the user id, run with the page's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailAvatarClickListener implements View.OnClickListener 
{
	private CommentAdapter2 adapter;
	private Comment comment;

	DetailAvatarClickListener(CommentAdapter2 adapter, Comment comment) 
	{
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Ids of zero or below do nothing.
		if(this.comment.userId > 0) 
		{
			ActionItem item = new ActionItem();
			item.actionType = 200009;
			item.actionParam = "&hpUid=" + this.comment.userId;
			ActionDispatcher.runAction(WeShopDetailPageView.getActivity(adapter.page), item, null);  			
		}
	}
}
