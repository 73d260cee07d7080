package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener
{

	final CommentAdapter adapter;
	final Comment comment;
	final CommentViewHolder holder;
	
	ApproveClickListener(CommentAdapter adapter, Comment comment, CommentViewHolder holder) 
	{
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Without a network nothing happens. Otherwise the dialog is shown, and only the runnables
		// that ApproveTask posts dismiss it.
		if(DisplayUtil.isNetworkAvailable(this.adapter.activity))
		{
			WeShopCommentListView.getProgressDialog(this.adapter.view).show();
			ApproveTask task = new ApproveTask(this);
			Thread thread = new Thread(task);
			thread.start();
		}
	}
}
