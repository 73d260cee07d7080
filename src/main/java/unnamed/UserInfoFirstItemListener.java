/*
 * Click listener that passes the second content item's sourceId, with the user info view's
 * activity, to ActionDispatcher.shareText.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserInfoFirstItemListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private DynamicItem data;

    public UserInfoFirstItemListener(WeShopUserInfoView userInfoView, DynamicItem data) {
        this.userInfoView = userInfoView;
        this.data = data;
    }

    @Override
    public final void onClick(View arg0) {
        // Index 1 needs at least two content items, or get throws at click time.
        ActionDispatcher.shareText(WeShopUserInfoView.getActivity(userInfoView),data.content.items.get(1).sourceId,null);
    }
}
