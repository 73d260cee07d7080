/*
 * When run, it calls the view's updateRefreshTime for the view given at construction; its body
 * matches PersonalCenterRefreshTask.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {

    public PersonalCenterLoadTask(WeShopPersonalCenterView personalcenterview) {
        view = personalcenterview;
    }

    private WeShopPersonalCenterView view;

    public final void run() {
        WeShopPersonalCenterView.updateRefreshTime(view);
    }
}
