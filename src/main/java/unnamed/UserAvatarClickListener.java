/*
 * Runs the action attached to the user's avatar info through ActionDispatcher, in the user info
 * view's activity, when the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserAvatarClickListener implements View.OnClickListener {
	private DynamicItem userInfo;
	private WeShopUserInfoView view;
	
	public UserAvatarClickListener(WeShopUserInfoView view, DynamicItem userInfo) {
		this.view= view;
		this.userInfo = userInfo;
	}
	
	@Override
	public final void onClick(View paramView) {
		ActionDispatcher.runAction(
				WeShopUserInfoView.getActivity(view), this.userInfo.avatarInfo.action,
				null);
	}
}
