/*
 * Click listener that runs the module's selected action, or else its first, through
 * ActionDispatcher with the layout's owner context. With several actions an InnerItem wrapping the
 * module is passed as well, and with exactly one, null. Clicks do nothing when actions is null or
 * empty.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

public final class ResumeClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private ModuleData module;

	public ResumeClickListener(ModulePageLayout layout, ModuleData module) {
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
