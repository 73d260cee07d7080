/*
 * Handles the buy button on the detail page. When getLoginState is true, it reveals the parameter
 * panel, turns the expand arrow upside down and starts an ExpandTask. Otherwise, if
 * DisplayUtil.checkLogin passes, it dispatches action type 230 with the item id, SKU id and
 * quantity as its query parameter.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
    public BuyClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        if(WeShopDetailPageView.getLoginState(this.detailPage)) {
            WeShopDetailPageView.getParamLayout(this.detailPage).setVisibility(View.VISIBLE);
            // View.setRotation exists only from API 11, so older devices skip rotating the arrow.
            if(Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getExpandImage(this.detailPage).setRotation(180.0F);
            }

            ExpandTask expandTask = new ExpandTask(this.detailPage);
            Integer[] params = new Integer[2];
            // The first ExpandTask argument is the panel's current height made non-negative; the
            // second is the fixed value 15.
            params[0] = Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(this.detailPage).getHeight()));
            params[1] = Integer.valueOf(15);
            expandTask.execute(params);
        } else if(DisplayUtil.checkLogin((Context)WeShopDetailPageView.getActivity(this.detailPage))) {
            // For item 12, SKU 34 and quantity 2 this builds ?ItemID=12&SkuID=34&BuyCount=2 as
            // actionParam.
            StringBuilder queryBuilder = new StringBuilder("?ItemID=");
            StringBuilder withItem = queryBuilder.append(WeShopDetailPageView.getGoodsId(this.detailPage)).append("&SkuID=");
            String value = String.valueOf(WeShopDetailPageView.getSelectedSkuId(this.detailPage));
            StringBuilder withSku = withItem.append(value).append("&BuyCount=");
            value = String.valueOf(WeShopDetailPageView.getQuantityRange(this.detailPage).getQuantity());
            value = withSku.append(value).toString();
            ActionItem action = new ActionItem();
            action.actionType = 230;
            action.actionParam = value;
            ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailPage), action, null);
        }

    }

    private WeShopDetailPageView detailPage;
}
