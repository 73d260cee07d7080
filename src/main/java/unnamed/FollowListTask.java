/*
 * Same shape as FansListTask, but it adds "&kid=3" and uses the comment page number with page size
 * 20. Success posts PersonalCenterLoadUpdateRunnable. An unsuccessful status or an exception posts
 * PersonalCenterDismissRunnable; both are built with this task.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class FollowListTask implements Runnable {
    public FollowListTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    final WeShopPersonalCenterView view;

    @Override public final void run() {
        try {
            String url = WeShopPersonalCenterView.getRequest(view).actionParam + "&kid=3";
            DynamicListResponse response = ApiClient.getDynamicList(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getCommentPage(view), 20);
            if (response.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterLoadUpdateRunnable(this, response));
            else
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissRunnable(this));
        } catch (Exception exception) {
            WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissRunnable(this));
            exception.printStackTrace();
        }
    }
}
