/*
 * Opens a commenter's page from the comment list by dispatching a type 200009 action with the user
 * id.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopCommentListView;

final class AvatarClickListener implements View.OnClickListener 
{
	private CommentAdapter adapter;
	private Comment comment;

	AvatarClickListener(CommentAdapter adapter, Comment comment) 
	{
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Skips ids of zero or below, and list action type 222, where CommentAdapter shows
		// approvals instead.
		if(this.comment.userId > 0 && WeShopCommentListView.getActionItem(adapter.view).actionType != 222) 
		{
			ActionItem item = new ActionItem();
			item.actionType = 200009;
			item.actionParam = "&hpUid=" + this.comment.userId;
			ActionDispatcher.runAction(adapter.activity, item, null);  			
		}
	}
}
