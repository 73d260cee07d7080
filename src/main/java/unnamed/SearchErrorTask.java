/*
 * Posted by SearchRequestTask when the request throws; it only dismisses the loading dialog on the
 * handler's thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopShopHomeView;

final class SearchErrorTask implements Runnable {
    private SearchRequestTask task;

    SearchErrorTask(SearchRequestTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopShopHomeView.getLoadingDialog(this.task.homeView).dismiss();
    }
}
