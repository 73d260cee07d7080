/*
 * Deletes a comment on a background thread by passing the listener's comment id to
 * ApiClient.deleteComment. It then posts to the page handler either DetailUpdateRunnable with the
 * failed result or DetailFadeOutRunnable on success. Exceptions are only printed, so nothing is
 * posted in that case.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class CommentDeleteTask implements Runnable {
    CommentDeleteTask(CommentDeleteClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            AddressApiResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.owner.adapter.page), this.owner.comment.id);
            if(!result.success) {
                WeShopDetailPageView.getHandler(this.owner.adapter.page).post(new DetailUpdateRunnable(this, result));
            } else {
                WeShopDetailPageView.getHandler(this.owner.adapter.page).post(new DetailFadeOutRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final CommentDeleteClickListener owner;
}
