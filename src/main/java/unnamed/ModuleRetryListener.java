/*
 * Callback that reloads the module page view through ModulePageView.reload when onReturn is
 * called, like ModuleReloadListener.
 */
package unnamed;

import yxad.com.client2779769.view.ModulePageView;

public final class ModuleRetryListener implements EmptyCallback {

    private ModulePageView view;

    public ModuleRetryListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onReturn() {
        ModulePageView.reload(this.view);
    }
}
