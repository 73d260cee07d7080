package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

/**
 * Posted when loading the "&kid=3" list throws: only closes the loading dialog.
 */
final class PersonalCenterDismissRunnable implements Runnable {
	private FollowListTask task;

	PersonalCenterDismissRunnable(FollowListTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
	}
}
