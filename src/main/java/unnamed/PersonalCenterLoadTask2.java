package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

/**
 * Loads a page of the list selected by "&kid=1" (the products the shop's owner likes) on a
 * worker thread, 20 items per page, and posts it to the view (DynamicListUpdate). An exception
 * only closes the loading dialog.
 */
public final class PersonalCenterLoadTask2 implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadTask2(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getRequest(view).actionParam + "&kid=1";
			DynamicListResponse response = ApiClient.getDynamicList(WeShopPersonalCenterView.getActivity(view), url,
					WeShopPersonalCenterView.getProductPage(view), 20);
			if (response.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new DynamicListUpdate(this, response));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask(this));
			e.printStackTrace();
		}
	}
}
