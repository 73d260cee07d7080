/*
 * Opens the quantity dialog for the cart row at the cart view's edit position, which
 * ShopCartNumTouchListener sets on touch. The dialog is kept on the cart view. The first tap
 * builds it, sets the stock label and the MyRange count and maximum, and attaches the change,
 * confirm and cancel listeners. Later taps reuse it and only refresh stock, maximum and count.
 * NumConfirmClickListener clears the stored dialog, so the tap after a confirm builds it again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyRange;
import yxad.com.client2779769.view.WeShopCartView;

final class ShopCartNumClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;

    ShopCartNumClickListener(ShopCartAdapter shopCartAdapter) {
        this.adapter = shopCartAdapter;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopCartView.getNumDialog(adapter.shopCartView) == null) {
            WeShopCartView.setNumDialog(adapter.shopCartView, new Dialog(adapter.activity));
            WeShopCartView.getNumDialog(adapter.shopCartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopCartView.getNumDialog(adapter.shopCartView).setCanceledOnTouchOutside(true);
            WeShopCartView.getNumDialog(adapter.shopCartView).setContentView(R.layout.update_shop_num);
            WeShopCartView.getNumDialog(adapter.shopCartView).show();
            ((TextView) WeShopCartView.getNumDialog(adapter.shopCartView).findViewById(R.id.storecount)).setText("" + adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).stock);
            MyRange range = new MyRange(adapter.activity);
            range = (MyRange) WeShopCartView.getNumDialog(adapter.shopCartView).findViewById(R.id.range);
            // Example: an item with quantity 2 and stock 10 opens with a count of 2 and a maximum
            // of 10.
            range.setCount(adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).quantity);
            range.setMax(adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).stock);
            range.setOnChange(new NumChangeListener(this));
            WeShopCartView.getNumDialog(adapter.shopCartView).findViewById(R.id.ensure).setOnClickListener(new NumConfirmClickListener(this));
            WeShopCartView.getNumDialog(adapter.shopCartView).findViewById(R.id.cancel).setOnClickListener(new CartDialogDismissListener(this));
        } else {
            // A reused dialog is refreshed with the current row's stock and count before it is shown.
            ((TextView) WeShopCartView.getNumDialog(adapter.shopCartView).findViewById(R.id.storecount)).setText("" + adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).stock);
            MyRange range = (MyRange) WeShopCartView.getNumDialog(adapter.shopCartView).findViewById(R.id.range);
            // Listeners from the first build stay attached and read the edit position when they
            // fire, so they follow whichever row was touched last.
            range.setMax(adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).stock);
            range.setCount(adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).quantity);
            WeShopCartView.getNumDialog(adapter.shopCartView).show();
        }
    }
}
