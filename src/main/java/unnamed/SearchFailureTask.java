/*
 * Posted by SearchRequestTask when the server reports failure: on the handler's thread it closes
 * the loading dialog and shows the server's message.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopShopHomeView;

final class SearchFailureTask implements Runnable {
    private SearchRequestTask task;
    private SearchResponse response;

    SearchFailureTask(SearchRequestTask task, SearchResponse paramshopResultObject) {
        this.task = task;
        this.response = paramshopResultObject;
    }

    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
        WeShopShopHomeView.showError(task.homeView, WeShopShopHomeView.getActivity(task.homeView), this.response.status.message);
        // Before any result was shown there is no adapter, so the list is left with none.
        if (WeShopShopHomeView.getAdapter(task.homeView) == null) {
            WeShopShopHomeView.getResultListView(task.homeView).setAdapter(null);
        }
    }
}
