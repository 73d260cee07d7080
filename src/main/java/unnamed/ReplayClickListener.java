/*
 * Click listener that sends a module's chosen action to ActionDispatcher, using the layout's owner
 * context. The chosen action is the first flagged selected, or else the first. More than one
 * action adds an InnerItem wrapping the module, and one action passes null. An empty or null list
 * is ignored.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

public final class ReplayClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private ModuleData module;

	public ReplayClickListener(ModulePageLayout layout, ModuleData module) {
		this.layout = layout;
		this.module = module;
	}

	@Override
	public final void onClick(View v) {

		if (module.actions != null && module.actions.size() > 0) {

			ActionItem action = module.actions.get(0);

			for (int i = 0; i < module.actions.size(); i++) {
				if (module.actions.get(i).selected) {
					action = module.actions.get(i);
					break;
				}
			}

			if (module.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null, module);
				ActionDispatcher.runAction(ModulePageLayout.getOwnerContext(layout), action, innerItem);
			} else if (module.actions.size() == 1) {
				if (action != null) {
					ActionDispatcher.runAction(ModulePageLayout.getOwnerContext(layout), action, null);
				}
			}

		}

	}

}
