/*
 * Wraps the comment list view's static refresh call in a Runnable, so it can be posted and run
 * later.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentListRefreshRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentListRefreshRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.refresh(this.view);
    }
}
