/*
 * Posted task that dismisses the center view's loading dialog, reaching the view through its
 * owning PersonalCenterLoadTask2.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class DismissDialogTask implements Runnable {
    private PersonalCenterLoadTask2 owner;

    DismissDialogTask(PersonalCenterLoadTask2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(owner.view).dismiss();
    }
}
