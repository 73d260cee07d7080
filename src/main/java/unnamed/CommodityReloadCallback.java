/*
 * Action callback that takes the activity from the commodity detail view and has it show that
 * view's content info as HTML each time it is invoked.
 */
package unnamed;

import yxad.com.client2779769.view.CommodityDetailPageView;

public final class CommodityReloadCallback implements ActionCallback {
    private CommodityDetailPageView detailView;

    public CommodityReloadCallback(CommodityDetailPageView view){
        detailView = view;

    }

	@Override
	public final void invoke() {
        CommodityDetailPageView.getActivity(detailView).showHtmlInfo(CommodityDetailPageView.getContentInfo(detailView));
	}
}
