/*
 * On click, runs the action from the user's websiteInfo through ActionDispatcher in the user info
 * view's activity, with no extra argument.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserWebsiteClickListener implements View.OnClickListener {
	private DynamicItem userInfo;
	private WeShopUserInfoView view;
	
	public UserWebsiteClickListener(WeShopUserInfoView view, DynamicItem userInfo) {
		this.view= view;
		this.userInfo = userInfo;
	}
	
	@Override
	public final void onClick(View paramView) {
		ActionDispatcher.runAction(
				WeShopUserInfoView.getActivity(view),
				this.userInfo.websiteInfo.action, null);
	}
}
