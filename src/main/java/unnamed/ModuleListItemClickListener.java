/*
 * Item click listener for list rows backed by module entries. Clicking a row runs that entry's
 * chosen action through ActionDispatcher, using the layout's owner context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import yxad.com.client2779769.component.ModulePageLayout;

public final class ModuleListItemClickListener implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;
	private ArrayList<ModuleData> items;

	public ModuleListItemClickListener(ModulePageLayout layout, ArrayList<ModuleData> items) {
		this.layout = layout;
		this.items = items;
	}

	// Item clicked
	@Override
	public final void onItemClick(AdapterView v, View view, int position, long id) {

		if (items.get(position).actions != null && items.get(position).actions.size() > 0) {

			ModuleData module = items.get(position) ;

			// The default is the first action, replaced by the first one flagged selected. Several
			// actions add an InnerItem wrapping the entry, and a lone action gets null instead.
			// Rows with null or empty actions do nothing.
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
