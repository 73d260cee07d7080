/*
 * Closes the loading dialog after a failed dynamics load, leaving stored dynamics, rows and page
 * numbers unchanged.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class LoadFailedDismissTask implements Runnable {
    private DynamicListLoader owner;

    LoadFailedDismissTask(DynamicListLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(owner.centerView).dismiss();
    }
}
