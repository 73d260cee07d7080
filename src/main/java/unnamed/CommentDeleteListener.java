package unnamed;

import android.view.View;

/**
 * The delete button of the user's own comment: deletes it on a worker thread (ItemCheckTask),
 * which then fades the row out or shows the server's message.
 */
public final class CommentDeleteListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;
	final int position;

	public CommentDeleteListener(CommentAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ItemCheckTask(this)).start();
	}
}
