/*
 * Background task started by RefreshResultListener: it fetches the list for the view's activity
 * and, only on a successful status, posts ApplyResultRunnable to the view's handler so the list
 * changes on that thread.
 */
package unnamed;

import yxad.com.client2779769.view.CListView;

final class FetchRunnable implements Runnable {
    final RefreshResultListener outer;

    FetchRunnable(final RefreshResultListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        try {
            ListInfo info;
            if ((info = ApiClient.fetchList(CListView.getActivity(this.outer.listView))).status.success) {
                this.outer.listView.handler.post(new ApplyResultRunnable(this, info));
            }

        } catch (Exception e) {
            // A failed fetch is only printed; the list stays cleared as the listener left it.
            e.printStackTrace();
        }
    }
}
