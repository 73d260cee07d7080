/*
 * Applies a successful add-to-cart result on the detail page: it toasts the addsuccess text, shows
 * the cart badge with the returned count, stores that count in MyApplication.cartCount and
 * dismisses the shopping-cart dialog. AddToCartTask posts it only when that count is above zero.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
    AddToCartSuccessRunnable(AddToCartTask task, DeleteResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.owner.detailPage), WeShopDetailPageView.getActivity(this.task.owner.detailPage).getResources().getString(R.string.addsuccess), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartCountText(this.task.owner.detailPage).setVisibility(View.VISIBLE);
        // The count is written as its decimal text, so a count of 3 shows as "3".
        WeShopDetailPageView.getCartCountText(this.task.owner.detailPage).setText((new StringBuilder("")).append(this.result.count).toString());
        MyApplication.cartCount = this.result.count;
        WeShopDetailPageView.getShopCart(this.task.owner.detailPage).dismiss();
    }

    private AddToCartTask task;
    private DeleteResponse result;
}
