/*
 * Receives count changes from the count dialog's range control. The changed flag is set only when
 * the value differs from the stored new count, and the value is then stored. A count above the
 * goods' stock shows a short toast but is still kept.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class ShopCountChangeListener implements PriceListener {

    ShopCountChangeListener(ShopCountClickListener e) {
        this.owner = e;
    }

    private ShopCountClickListener owner;

    @Override public final void onChange(int count) {
        if (count != WeShopOrderSubmitView.getNewCount(this.owner.submitView)) {
            WeShopOrderSubmitView.setCountChanged(this.owner.submitView, true);
        }
        WeShopOrderSubmitView.setNewCount(this.owner.submitView, count);
        if (count > WeShopOrderSubmitView.getGoods(this.owner.submitView).stockCount)
            Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.submitView), WeShopOrderSubmitView.getActivity(this.owner.submitView).getString(R.string.notenough), Toast.LENGTH_SHORT).show();
    }
}
