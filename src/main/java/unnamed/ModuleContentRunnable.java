/*
 * Shows a loaded module page. Non-empty HTML goes into the WebView under UrlConfig's base URL.
 * Otherwise the background layout is shown with its optional color and image, the module is added
 * to the data provider and loading is cleared. Both paths end with refreshView.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.ModulePageView;

public final class ModuleContentRunnable implements Runnable {

    private ModulePageView view;

    public ModuleContentRunnable(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!ModulePageView.getModuleData(this.view).html.equals("")) {
            ModulePageView.getBgLayout(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // Using the base URL lets relative links in the HTML resolve against it.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(UrlConfig.getBaseUrl(ModulePageView.getContext(this.view), ""), ModulePageView.getModuleData(this.view).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getBgLayout(this.view).setVisibility(View.VISIBLE);
            // A color of 0 is treated as unset and keeps the layout's current background.
            if (ModulePageView.getModuleData(this.view).bgColor != 0) {
                ModulePageView.getBgLayout(this.view).setBackgroundColor(ModulePageView.getModuleData(this.view).bgColor);
            }

            // The image is fetched by BackgroundImageTask; a null or empty URL starts no task.
            if (ModulePageView.getModuleData(this.view).bgImageUrl != null && !ModulePageView.getModuleData(this.view).bgImageUrl.equals("")) {
                (new BackgroundImageTask(ModulePageView.getContext(this.view), ModulePageView.getBgLayout(this.view), ModulePageView.getModuleData(this.view).bgImageUrl)).execute();
            }

            (ModulePageView.getDataProvider(this.view)).addModulePage(ModulePageView.getModuleData(this.view), ModulePageView.getContext(this.view));
            // Only the background path clears loading here; on the HTML path, ModuleWebViewClient
            // clears it when the page finishes.
            ModulePageView.setLoading(this.view, false);
        }

        ModulePageView.refreshView(this.view);
    }
}
