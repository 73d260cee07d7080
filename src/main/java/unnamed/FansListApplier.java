/*
 * Applies one page of the share list on the UI thread after FansListTask succeeds. It drops
 * entries with no user name, records the page index and count, closes the loading dialog and then
 * appends or replaces the list. Last, it shows either the empty layout or the list.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class FansListApplier implements Runnable {

    FansListApplier(FansListTask task, DynamicListResponse dlresponse) {
        this.task = task;
        this.result = dlresponse;
    }

    private FansListTask task;
    private DynamicListResponse result;

    @Override public final void run() {
        // Drop items that have nothing to show
        for (int i = 0; i < this.result.items.size(); i++) {
            // Removing an entry shifts later ones left, so i steps back to re-check the one now in
            // slot i. For example, if entries 0 and 1 both have no name, both are dropped.
            if (((DynamicItem)this.result.items.get(i)).user.name == null) {
                this.result.items.remove(i);
                i--;
            }
        }

        WeShopPersonalCenterView.setSharePage(this.task.view, this.result.pageInfo.pageIndex);
        WeShopPersonalCenterView.setSharePageCount(this.task.view, this.result.pageInfo.pageCount);

        // Once the page index equals the page count, such as page 3 of 3, the list is marked as
        // having no more data.
        if (WeShopPersonalCenterView.getSharePage(this.task.view) == WeShopPersonalCenterView.getSharePageCount(this.task.view)) {
            WeShopPersonalCenterView.getListView(this.task.view).noMoreData = true;
        } else {
            WeShopPersonalCenterView.getListView(this.task.view).noMoreData = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(this.task.view).dismiss();
        WeShopPersonalCenterView.setShareData(this.task.view, this.result);
        // Pages after the first are appended. Page 1 replaces the items, either by swapping the
        // adapter's items while isLoading is set or by building and attaching a new adapter.
        if (WeShopPersonalCenterView.getSharePage(this.task.view) > 1) {
            WeShopPersonalCenterView.getShareItems(this.task.view).addAll(this.result.items);
            WeShopPersonalCenterView.getShareAdapter(this.task.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setShareItems(this.task.view, this.result.items);
            if (WeShopPersonalCenterView.isLoading(this.task.view) && WeShopPersonalCenterView.getShareAdapter(this.task.view) != null) {
                WeShopPersonalCenterView.getShareAdapter(this.task.view).items = this.result.items;
                WeShopPersonalCenterView.getShareAdapter(this.task.view).notifyDataSetChanged();
                // In this method, endLoading is reached only on the branch that reuses the
                // adapter.
                WeShopPersonalCenterView.endLoading(task.view, false);
            } else {
                WeShopPersonalCenterView.setShareAdapter(this.task.view, new DynamicListAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getShareItems(this.task.view)));
                WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getShareAdapter(this.task.view));
            }
        }
        // Exactly one of the empty layout and the list is visible.
        if (WeShopPersonalCenterView.getShareItems(this.task.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
        }
    }
}
