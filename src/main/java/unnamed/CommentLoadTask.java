/*
 * Toggles the comment list between all comments and the self-only filter. It rewrites the action
 * item's url, fetches page 1 with 20 entries, and flips the self-only flag. On success it stores
 * the page numbers, sets the list's no-more-data flag and posts the list replacement to the view's
 * UI handler. An empty page or a failed status rolls the url and flag back and posts a message,
 * while an exception rebuilds the url from the current flag and posts only a dialog dismissal.
 * Everything is shared through the view's static accessors, so the flag and the url must change
 * together.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView view;

	public CommentLoadTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CommentInfo c;
			// Self-only is on, so this run switches back to all comments by using the bare base
			// url.
			if (WeShopCommentListView.isSelfOnly(view)) {
				WeShopCommentListView.getActionItem(view).actionParam = WeShopCommentListView
						.getBaseUrl(view);
				// The flag is flipped only after this fetch returns. If the fetch throws, the
				// catch block still sees the old flag and rebuilds the old url from it.
				c = ApiClient.fetchComments(WeShopCommentListView
						.getViewContext(view), WeShopCommentListView.getActionItem(view).actionParam,
						1, 20);
				WeShopCommentListView.setSelfOnly(view, false);
			} else {
				// Self-only is off, so the filter is added by appending the self=1 parameter. For
				// example, a base of 'a?id=5' becomes 'a?id=5&self=1'.
				WeShopCommentListView.getActionItem(view).actionParam = 
						WeShopCommentListView.getBaseUrl(view) + "&" + "self=1";
				c = ApiClient.fetchComments(WeShopCommentListView
						.getViewContext(view), WeShopCommentListView.getActionItem(view).actionParam,
						1, 20);
				WeShopCommentListView.setSelfOnly(view, true);
			}
			if (c.status.success) {
				WeShopCommentListView.setTotalPages(view,
						c.page.pageCount);
				WeShopCommentListView.setCurrentPage(view,
						c.page.pageIndex);
				// Reaching the last page marks the list as having no more data. For example,
				// pageIndex 1 of pageCount 1 stops further paging, while 1 of 3 allows it.
				if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView
						.getTotalPages(view)) {
					WeShopCommentListView.getListView(view).noMoreData = true;
				} else {
					WeShopCommentListView.getListView(view).noMoreData = false;
				}
				// An empty result keeps the old list, resets the url to the base and shows a
				// toast. The flag is reset to match the base url.
				if (c.comments.size() > 0) {
					final ArrayList<Comment> comments = c.comments;
					// The list changes on the UI thread. The redraw runs only when an adapter
					// exists.
					WeShopCommentListView.getUiHandler(view).post(() -> {
						WeShopCommentListView.getComments(view).clear();
						for (Comment com : comments) {
							WeShopCommentListView.getComments(view).add(com);
						}
						if (WeShopCommentListView.getCommentAdapter(view) != null) {
							// Inside the lambda, 'this' is the enclosing CommentLoadTask, which
							// CommentLoadSuccessRunnable needs as its owner. It is run directly
							// because the lambda is already on the handler's thread.
							new CommentLoadSuccessRunnable(this).run();
						}
					});
				} else {
					WeShopCommentListView.getActionItem(view).actionParam = 
							WeShopCommentListView.getBaseUrl(view);
					WeShopCommentListView.setSelfOnly(view, false);
					// A toast needs the UI thread.
					WeShopCommentListView.getUiHandler(view).post(() -> {
						WeShopCommentListView.getProgressDialog(view).dismiss();
						Toast.makeText(
								WeShopCommentListView.getViewContext(view),
								WeShopCommentListView.getViewContext(view)
										.getResources().getString(
												R.string.shoperror7),
								Toast.LENGTH_SHORT).show();
					});
				}
			} else {
				// The list still shows the other filter: the flag and url go back to it.
				WeShopCommentListView.setSelfOnly(view, !WeShopCommentListView.isSelfOnly(view));
				WeShopCommentListView.getActionItem(view).actionParam = WeShopCommentListView
						.isSelfOnly(view) ? WeShopCommentListView.getBaseUrl(view) + "&" + "self=1"
						: WeShopCommentListView.getBaseUrl(view);
				// The message is copied into a final local so that the posted lambda can show it
				// later.
				final String message = c.status.message;
				WeShopCommentListView.getUiHandler(view).post(() -> {
					WeShopCommentListView.getProgressDialog(view).dismiss();
					WeShopCommentListView.showMessage(view, WeShopCommentListView.getViewContext(view), message);
				});
			}
		} catch (Exception e) {
			// The url is rebuilt from whatever the flag now holds, so the two stay in step even
			// when the exception came after the flip.
			e.printStackTrace();
			WeShopCommentListView.getActionItem(view).actionParam = WeShopCommentListView
					.isSelfOnly(view) ? WeShopCommentListView.getBaseUrl(view) + "&" + "self=1"
					: WeShopCommentListView.getBaseUrl(view);
			// Only the dialog is closed, and nothing is shown for the exception.
			WeShopCommentListView.getUiHandler(view).post(
					new CommentLoadFailRunnable(this));
		}
	}
}
