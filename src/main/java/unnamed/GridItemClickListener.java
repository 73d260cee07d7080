package unnamed;

import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

/**
 * Runs the action of a grid cell: a bottom-grid item, or a module cell's selected action (else
 * its first one).
 */
final class GridItemClickListener implements View.OnClickListener {
	private GridAdapter gridAdapter;
	private ActionItem item;
	private ModuleImageAdapter moduleAdapter;
	private ModuleData module;

	GridItemClickListener(GridAdapter adapter, ActionItem item) {
		this.gridAdapter = adapter;
		this.item = item;
	}

	GridItemClickListener(ModuleImageAdapter adapter, ModuleData module) {
		this.moduleAdapter = adapter;
		this.module = module;
	}

	@Override
	public final void onClick(View view) {
		if (this.gridAdapter != null) {
			ActionDispatcher.runActionInContext(this.gridAdapter.context, this.item, null);
			return;
		}
		if (this.module.actions == null || this.module.actions.size() == 0) {
			return;
		}
		ActionItem action = this.module.actions.get(0);
		for (int i = 0; i < this.module.actions.size(); i++) {
			if (this.module.actions.get(i).selected) {
				action = this.module.actions.get(i);
				break;
			}
		}
		if (action == null) {
			return;
		}
		// With several actions the module goes along as an InnerItem, so the screen can offer the
		// others.
		InnerItem innerItem = this.module.actions.size() > 1 ? new InnerItem(true, null, this.module) : null;
		ActionDispatcher.runAction(ModulePageLayout.getOwnerContext(this.moduleAdapter.pageLayout), action, innerItem);
	}
}
