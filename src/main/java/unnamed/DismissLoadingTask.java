/*
 * Posted by FansListTask after a failed or thrown request; closes the loading dialog on the
 * handler's thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class DismissLoadingTask implements Runnable {

	DismissLoadingTask(FansListTask w) {
		this.task = w;
	}

	private FansListTask task;
	@Override public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    }

}
