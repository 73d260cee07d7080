/*
 * Action listener that refreshes the module page view through ModulePageView.refreshView when
 * onResume is called.
 */
package unnamed;

import yxad.com.client2779769.view.ModulePageView;

public final class ModuleCallback implements ActionListener {

    private ModulePageView view;

    public ModuleCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onResume() {
        ModulePageView.refreshView(this.view);
    }
}
