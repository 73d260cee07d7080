/*
 * On click, runs a CartTask for the page's activity with a new action of type 250, 0 and null
 * remaining arguments; any exception while creating or starting it is printed and swallowed.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class FavoriteClickListener2 implements View.OnClickListener {
    public FavoriteClickListener2(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        try {
            ActionItem action = new ActionItem();
            action.actionType = 250;
            (new CartTask(WeShopDetailPageView.getActivity(this.detailPage), action, 0, null, null, null)).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WeShopDetailPageView detailPage;
}
