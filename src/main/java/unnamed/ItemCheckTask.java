/*
 * Deletes a comment through ApiClient off the UI thread, then posts to the comment list's UI
 * handler the server message on failure or the row fade-out on success.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class ItemCheckTask implements Runnable
{
	final CommentDeleteListener holder;
	
	ItemCheckTask(CommentDeleteListener holder) 
	{
		this.holder = holder;
	}
	
	public final void run()
	{
		try 
	    {
			AddressApiResult result = ApiClient.deleteComment(this.holder.adapter.activity, this.holder.comment.id);
			if(!result.success) 
			{
				WeShopCommentListView.getUiHandler(this.holder.adapter.view).post(new UpdateViewRunnable(this, result));
			}
			else 
			{
				WeShopCommentListView.getUiHandler(this.holder.adapter.view).post(new FadeOutRunnable3(this));
		    }
	    } 
		catch (Exception e)
	    {
	    	// Exceptions are only printed, so nothing is posted and the row stays.
	    	e.printStackTrace();
	    }
	}
}
