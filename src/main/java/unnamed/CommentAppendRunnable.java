/*
 * Merges the page of comments stored in the view's result into the view's shared comment list,
 * then redraws or attaches the adapter, and finally ends the busy state so another page can be
 * requested.
 */
package unnamed;

import java.util.ArrayList;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentAppendRunnable implements Runnable {
	private WeShopCommentListView view;

	public CommentAppendRunnable(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Clearing before the append makes the fetched page replace the old entries instead of
		// following them.
		if (WeShopCommentListView.shouldClearList(view))
			WeShopCommentListView.getComments(view).clear();
		if (WeShopCommentListView.getResult(view).comments.size() > 0) {
			for (Comment comment : WeShopCommentListView.getResult(view).comments) {
				WeShopCommentListView.getComments(view).add(comment);
			}
			// Later pages only redraw the existing adapter. Page 1, or an index of 0, builds a new
			// CommentAdapter over the comment list and attaches it to the list view.
			if (WeShopCommentListView.getCurrentPage(view) > 1)
				WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
			else {
				WeShopCommentListView
						.setCommentAdapter(view, new CommentAdapter(view,
								WeShopCommentListView.getViewContext(view),
								WeShopCommentListView.getDisplayMode(view),
								WeShopCommentListView.getComments(view)));
				WeShopCommentListView.getListView(view)
						.setAdapter(WeShopCommentListView.getCommentAdapter(view));
			}
		} else if (WeShopCommentListView.shouldClearList(view)
				&& WeShopCommentListView.getCommentAdapter(view) != null) {
			// With an empty page, only a cleared list needs a redraw, and only if an adapter
			// exists. Otherwise the old entries stay on screen.
			WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
		}
		// This runs on both branches and ends the busy state that CommentPageTask sets before
		// fetching.
		WeShopCommentListView.setLoading(view, false);
	}
}
