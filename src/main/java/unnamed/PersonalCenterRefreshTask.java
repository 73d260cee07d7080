/*
 * A Runnable that calls updateRefreshTime on the personal center view it was built with;
 * PersonalCenterLoadTask does the same.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {

    public PersonalCenterRefreshTask(WeShopPersonalCenterView personalcenterview) {
        view = personalcenterview;
    }

    private WeShopPersonalCenterView view;

    public final void run() {
        WeShopPersonalCenterView.updateRefreshTime(view);
    }
}
