/*
 * Applies a loaded product response on the handler's thread for a PersonalCenterLoadTask2.
 * Products arrive grouped: each entry of productGroups holds a productInfo whose products are
 * flattened, in order, into the view's product list. buildRows then turns that list into rows for
 * a ProductListAdapter. The product page and whether an adapter exists choose between three paths:
 * appending, clearing and refilling, or a first build that creates and attaches the adapter.
 * Afterwards the list or the empty view is shown, depending on whether any products are stored.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class DynamicListUpdate implements Runnable {
    private PersonalCenterLoadTask2 owner;
    private DynamicListResponse result;

    DynamicListUpdate(PersonalCenterLoadTask2 owner, DynamicListResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(owner.view).dismiss();
        WeShopPersonalCenterView.setProductResponse(owner.view, this.result);
        // Later pages append every product of every group to the list.
        if (WeShopPersonalCenterView.getProductPage(owner.view) > 1) {
            // Two groups with 3 and 2 products append 5 products, starting with the first group's
            // first.
            for (int i = 0; i < this.result.productGroups.size(); i++) {
                for (int j = 0; j < ((DynamicItem) this.result.productGroups.get(i)).productInfo.products.size(); j++) {
                    WeShopPersonalCenterView.getProducts(owner.view).add(((DynamicItem) this.result.productGroups.get(i)).productInfo.products.get(j));
                }
            }
            // Rows come from the full stored list, so earlier pages stay in the rebuilt rows.
            WeShopPersonalCenterView.setProductRows(owner.view, WeShopPersonalCenterView.buildRows(owner.view, WeShopPersonalCenterView.getProducts(owner.view)));
            WeShopPersonalCenterView.getProductAdapter(owner.view).items = WeShopPersonalCenterView.getProductRows(owner.view);
            WeShopPersonalCenterView.getProductAdapter(owner.view).notifyDataSetChanged();
        } else if (WeShopPersonalCenterView.getProductAdapter(owner.view) != null) {
            // The list is cleared before it is refilled, so a reload does not duplicate products.
            WeShopPersonalCenterView.getProducts(owner.view).clear();
            for (int i = 0; i < this.result.productGroups.size(); i++) {
                for (int j = 0; j < ((DynamicItem) this.result.productGroups.get(i)).productInfo.products.size(); j++) {
                    WeShopPersonalCenterView.getProducts(owner.view).add(((DynamicItem) this.result.productGroups.get(i)).productInfo.products.get(j));
                }
            }
            WeShopPersonalCenterView.setProductRows(owner.view, WeShopPersonalCenterView.buildRows(owner.view, WeShopPersonalCenterView.getProducts(owner.view)));
            WeShopPersonalCenterView.getProductAdapter(owner.view).items = WeShopPersonalCenterView.getProductRows(owner.view);
            WeShopPersonalCenterView.getProductAdapter(owner.view).notifyDataSetChanged();
            // The refreshing state is turned off only in this reload branch.
            WeShopPersonalCenterView.setRefreshing(owner.view, false);
        } else {
            // Without an adapter, products are appended with no clear, and a new
            // ProductListAdapter is created over the rows and set on the list view.
            for (int i = 0; i < this.result.productGroups.size(); i++) {
                for (int j = 0; j < ((DynamicItem) this.result.productGroups.get(i)).productInfo.products.size(); j++) {
                    WeShopPersonalCenterView.getProducts(owner.view).add(((DynamicItem) this.result.productGroups.get(i)).productInfo.products.get(j));
                }
            }
            WeShopPersonalCenterView.setProductRows(owner.view, WeShopPersonalCenterView.buildRows(owner.view, WeShopPersonalCenterView.getProducts(owner.view)));
            WeShopPersonalCenterView.setProductAdapter(owner.view, new ProductListAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getProductRows(owner.view)));
            WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getProductAdapter(owner.view));
        }
        // Visibility depends on all stored products, not on this page's count. An empty later page
        // keeps the list shown if earlier pages had products.
        if (WeShopPersonalCenterView.getProducts(owner.view).size() > 0) {
            WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE);
            return;
        }
        WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
        WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
    }
}
