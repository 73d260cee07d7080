/*
 * Opens the quantity dialog on the order-submit screen. Each click first resets the new count to
 * the goods' buyCount. The dialog is built and wired on the first click only, and later clicks
 * reset its range and show it again. Changes go to ShopCountChangeListener, confirm to
 * EnsureClickListener and cancel to CancelClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyRange;
import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class ShopCountClickListener implements View.OnClickListener {

    public ShopCountClickListener(WeShopOrderSubmitView view) {
        this.submitView = view;
    }

    final WeShopOrderSubmitView submitView;

    @Override public final void onClick(View view) {
        // This discards a count left unconfirmed from an earlier session, so
        // ShopCountChangeListener compares against the committed value.
        WeShopOrderSubmitView.setNewCount(this.submitView, WeShopOrderSubmitView.getGoods(this.submitView).buyCount);
        if (WeShopOrderSubmitView.getCountDialog(this.submitView) == null) {
            WeShopOrderSubmitView.setCountDialog(this.submitView, new Dialog(WeShopOrderSubmitView.getActivity(this.submitView)));
            // It must be requested before
            // setContentView.
            WeShopOrderSubmitView.getCountDialog(this.submitView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopOrderSubmitView.getCountDialog(this.submitView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(this.submitView).setContentView(R.layout.update_shop_num);
            WeShopOrderSubmitView.getCountDialog(this.submitView).show();
            ((TextView)WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.storecount)).setText("" + WeShopOrderSubmitView.getGoods(this.submitView).stockCount);
            MyRange range = new MyRange(WeShopOrderSubmitView.getActivity(this.submitView));
            range = (MyRange)WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.range);
            // The range starts at the committed buyCount, and its maximum is the stock count shown
            // in the storecount text.
            range.setCount(WeShopOrderSubmitView.getGoods(this.submitView).buyCount);
            range.setMax(WeShopOrderSubmitView.getGoods(this.submitView).stockCount);
            range.setOnChange(new ShopCountChangeListener(this));
            WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.ensure).setOnClickListener(new EnsureClickListener(this));
            WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        } else{
            ((MyRange)WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.range)).setCount(WeShopOrderSubmitView.getGoods(this.submitView).buyCount);
            // The listeners attached on the first click stay in place, so only the range's count
            // is reset before the dialog is shown again.
            WeShopOrderSubmitView.getCountDialog(this.submitView).show();
        }
    }
}
