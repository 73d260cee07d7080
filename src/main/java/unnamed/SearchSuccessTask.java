/*
 * Finishes a successful search on the UI thread: dismisses the loading dialog, then either creates
 * and attaches a ShopHomeAdapter over the home view's groups on the first result, or swaps the
 * groups into the existing adapter and refreshes it.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopShopHomeView;

final class SearchSuccessTask implements Runnable {
    private SearchRequestTask task;

    SearchSuccessTask(SearchRequestTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
        // A null adapter marks the first successful result for this list, so the list view is
        // given a new adapter.
        if (WeShopShopHomeView.getAdapter(task.homeView) == null) {
            WeShopShopHomeView.setResultAdapter(task.homeView, new ShopHomeAdapter(task.homeView, WeShopShopHomeView.getActivity(task.homeView), WeShopShopHomeView.getGroups(task.homeView)));
            WeShopShopHomeView.getResultListView(task.homeView).setAdapter(WeShopShopHomeView.getAdapter(task.homeView));
        } else {
            WeShopShopHomeView.getAdapter(task.homeView).setItems(WeShopShopHomeView.getGroups(task.homeView));
            WeShopShopHomeView.getAdapter(task.homeView).notifyDataSetChanged();
            // The searching flag is cleared here only when the adapter already existed.
            if (WeShopShopHomeView.isSearching(task.homeView)) {
                WeShopShopHomeView.setSearching(task.homeView, false);
            }
        }
    }
}
