package unnamed;

import android.os.Build;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ExpandClickListener3 implements View.OnClickListener {
    public ExpandClickListener3(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        // When getLoginState is true, this expands the parameter panel, unless an ExpandTask is
        // still running. Otherwise it adds the current selection to the cart on a background thread.
        if(WeShopDetailPageView.getLoginState(this.detailPage)) {
            if(WeShopDetailPageView.isLocked(this.detailPage)) {
                return;
            }
            WeShopDetailPageView.getParamLayout(this.detailPage).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices skip flipping the arrow image.
            if(Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getExpandImage(this.detailPage).setRotation(180.0F);
            }

            ExpandTask expandTask = new ExpandTask(this.detailPage);
            Integer[] params = new Integer[2];
            params[0] = Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(this.detailPage).getHeight()));
            params[1] = Integer.valueOf(15);
            expandTask.execute(params);
        } else {
            WeShopDetailPageView.getShopCart(this.detailPage).show();
            // The cart dialog is shown before the request starts, and the background task
            // dismisses it.
            AddToCartTask addTask = new AddToCartTask(this);
            (new Thread(addTask)).start();
        }
    }

    final WeShopDetailPageView detailPage;
}
