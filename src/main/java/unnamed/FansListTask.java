/*
 * Loads one page of the share list on a worker thread. It appends "&kid=4" to the request's action
 * parameter and asks for the current share page with page size 20. Success posts FansListApplier.
 * An unsuccessful status or an exception posts DismissLoadingTask.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class FansListTask implements Runnable {

    public FansListTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    final WeShopPersonalCenterView view;

    @Override public final void run() {
        try {
            String url = WeShopPersonalCenterView.getRequest(view).actionParam + "&kid=4";
            DynamicListResponse response = ApiClient.getDynamicList(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getSharePage(view), 20);
            if (response.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new FansListApplier(this, response));
            else
                WeShopPersonalCenterView.getHandler(view).post(new DismissLoadingTask(this));
        } catch (Exception exception) {
            WeShopPersonalCenterView.getHandler(view).post(new DismissLoadingTask(this));
            exception.printStackTrace();
        }
    }
}
