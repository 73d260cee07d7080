/*
 * Refresh callback that reloads its commodity detail view, passing the view and the activity taken
 * from that view to the static reload helper.
 */
package unnamed;

import yxad.com.client2779769.view.CommodityDetailPageView;

public final class CommodityRefreshCallback implements RefreshCallback {
    private CommodityDetailPageView detailView;

    public CommodityRefreshCallback(CommodityDetailPageView view){
        detailView = view;

    }

	@Override
	public final void invoke() {
        CommodityDetailPageView.reload(detailView,CommodityDetailPageView.getActivity(detailView));
	}
}
