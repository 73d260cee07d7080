/*
 * Posted by ModuleLoadRunnable when the fetched module data reports no success; it shows that
 * result on the module page view with the view's context.
 */
package unnamed;

import yxad.com.client2779769.view.ModulePageView;

final class ModuleShowResultRunnable implements Runnable {

    private ModuleLoadRunnable owner;
    private AddressApiResult result;

    ModuleShowResultRunnable(ModuleLoadRunnable owner, AddressApiResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.view.showResult(ModulePageView.getContext(this.owner.view), this.result);
    }
}
