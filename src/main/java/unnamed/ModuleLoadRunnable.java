/*
 * Fetches a module page's data for its URL and page type. Then it either posts the failed result
 * to the view's handler, or shows the content and closes the progress dialog. A set loading flag
 * skips the whole run. An exception clears the flag, closes the dialog and posts LoadErrorDialog.
 */
package unnamed;

import yxad.com.client2779769.view.ModulePageView;

public final class ModuleLoadRunnable implements Runnable {

    final ModulePageView view;

    public ModuleLoadRunnable(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setPageData(this.view, ApiClient.fetchModuleData(ModulePageView.getContext(this.view), ModulePageView.getPageUrl(this.view), ModulePageView.getPageType(this.view)));
                // The path without success keeps the loading flag set; only the exception path
                // below clears it here.
                if (!ModulePageView.getModuleData(this.view).result.success) {
                    AddressApiResult result = ModulePageView.getModuleData(this.view).result;
                    (ModulePageView.getHandler(this.view)).post(new ModuleShowResultRunnable(this, result));
                } else {
                    ModulePageView.showContent(this.view);
                    (ModulePageView.getProgressDialog(this.view)).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            (ModulePageView.getProgressDialog(this.view)).dismiss();
            (ModulePageView.getHandler(this.view)).post(new LoadErrorDialog(this, e));
        }

    }
}
