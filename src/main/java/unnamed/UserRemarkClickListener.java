/*
 * On click, passes the action from the user's extraInfo to ActionDispatcher.runAction, using the
 * user info view's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserRemarkClickListener implements View.OnClickListener {
	private DynamicItem userInfo;
	private WeShopUserInfoView view;
	
	public UserRemarkClickListener(WeShopUserInfoView view, DynamicItem userInfo) {
		this.view= view;
		this.userInfo = userInfo;
	}
	
	@Override
	public final void onClick(View paramView) {
		ActionDispatcher.runAction(
				WeShopUserInfoView.getActivity(view), this.userInfo.extraInfo.action,
				null);
	}
}
