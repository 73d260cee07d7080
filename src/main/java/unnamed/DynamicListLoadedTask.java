/*
 * Applies one successful page of shop dynamics on the handler's thread. It records the page index
 * and count from the response, flags the list when the last page is reached, dismisses the loading
 * dialog and stores the response. Page 1 replaces the stored dynamics and rows, and later pages
 * append to them and rebuild. Either way the rows come from buildRows and are handed to the
 * adapter. Finally the list or the empty view is shown, depending on whether any dynamics are
 * stored.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class DynamicListLoadedTask implements Runnable {
    private DynamicListLoader owner;
    private DynamicListResponse result;

    DynamicListLoadedTask(DynamicListLoader owner, DynamicListResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // The response's page numbers overwrite the view's. DynamicListLoader sends whatever page
        // number is stored when it runs.
        WeShopPersonalCenterView.setDynamicPage(owner.centerView, this.result.pageInfo.pageIndex);
        WeShopPersonalCenterView.setDynamicPageCount(owner.centerView, this.result.pageInfo.pageCount);
        // Page 3 of 3 sets noMoreData; page 2 of 3 clears it.
        if (WeShopPersonalCenterView.getDynamicPage(owner.centerView) == WeShopPersonalCenterView.getDynamicPageCount(owner.centerView)) {
            WeShopPersonalCenterView.getListView(owner.centerView).noMoreData = true;
        } else {
            WeShopPersonalCenterView.getListView(owner.centerView).noMoreData = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(owner.centerView).dismiss();
        WeShopPersonalCenterView.setDynamicResponse(owner.centerView, this.result);
        // Pages after the first append to the stored dynamics and rebuild rows from the whole
        // list. They are the shop's goods ("Products", CategoryItems) as page 1 had them, which
        // the two-column rows take.
        if (WeShopPersonalCenterView.getDynamicPage(owner.centerView) > 1) {
            WeShopPersonalCenterView.getDynamics(owner.centerView).addAll(this.result.items);
            // Rows are rebuilt from the whole stored list, not only the new items, and the adapter
            // gets the new row list before it is notified.
            WeShopPersonalCenterView.setDynamicRows(owner.centerView, WeShopPersonalCenterView.buildRows(owner.centerView, WeShopPersonalCenterView.getDynamics(owner.centerView)));
            WeShopPersonalCenterView.getDynamicAdapter(owner.centerView).items = WeShopPersonalCenterView.getDynamicRows(owner.centerView);
            WeShopPersonalCenterView.getDynamicAdapter(owner.centerView).notifyDataSetChanged();
        } else {
            // The first page replaces the stored dynamics and the rows. Without an adapter yet, a
            // new one is created and attached.
            WeShopPersonalCenterView.setDynamics(owner.centerView, this.result.items);
            WeShopPersonalCenterView.setDynamicRows(owner.centerView, WeShopPersonalCenterView.buildRows(owner.centerView, this.result.items));
            if (WeShopPersonalCenterView.getDynamicAdapter(owner.centerView) == null) {
                WeShopPersonalCenterView.setDynamicAdapter(owner.centerView, new ProductListAdapter(owner.centerView, WeShopPersonalCenterView.getActivity(owner.centerView), WeShopPersonalCenterView.getDynamicRows(owner.centerView)));
                WeShopPersonalCenterView.getListView(owner.centerView).setAdapter(WeShopPersonalCenterView.getDynamicAdapter(owner.centerView));
            } else {
                // With an adapter already present, the refreshing state is turned off before the
                // new rows are swapped in.
                WeShopPersonalCenterView.setRefreshing(owner.centerView, false);
                WeShopPersonalCenterView.getDynamicAdapter(owner.centerView).items = WeShopPersonalCenterView.getDynamicRows(owner.centerView);
                WeShopPersonalCenterView.getDynamicAdapter(owner.centerView).notifyDataSetChanged();
            }
        }
        // A non-empty stored list shows the list and hides the empty view; an empty one does the
        // opposite.
        if (WeShopPersonalCenterView.getDynamics(owner.centerView).size() > 0) {
            WeShopPersonalCenterView.getListView(owner.centerView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(owner.centerView).setVisibility(View.GONE);
            return;
        }
        WeShopPersonalCenterView.getEmptyView(owner.centerView).setVisibility(View.VISIBLE);
        WeShopPersonalCenterView.getListView(owner.centerView).setVisibility(View.GONE);
    }
}
