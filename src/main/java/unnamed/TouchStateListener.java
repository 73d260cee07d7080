/*
 * Touch callback for the detail page that refreshes the activity's menu bar on every touch. The
 * content layout is made untouchable while a gallery exists and shows an item other than the
 * first, and touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class TouchStateListener implements TouchCallback {

    private WeShopDetailPageView detailView;
    public TouchStateListener(WeShopDetailPageView weShopDetailPageView1) {
        this.detailView = weShopDetailPageView1;
    }

    @Override
    public final void onTouch(MotionEvent ev) {
        WeShopDetailPageView.getActivity(this.detailView).refreshMenuBar();
        if(WeShopDetailPageView.hasGallery(this.detailView) && WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.getActivity(this.detailView).contentLayout.setTouchable(false);
        } else {
            WeShopDetailPageView.getActivity(this.detailView).contentLayout.setTouchable(true);
        }

    }
}
