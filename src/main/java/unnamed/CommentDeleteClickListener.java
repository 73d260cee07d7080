package unnamed;

import android.view.View;

/**
 * Delete button of a comment row on the goods page: deletes the comment off the UI thread
 * (CommentDeleteTask), which then fades the row out or shows the server's message.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter2 adapter;
	final Comment comment;
	final int position;

	CommentDeleteClickListener(CommentAdapter2 adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentDeleteTask(this)).start();
	}
}
