package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A click on a module entry's row (news list, post wall) runs the entry's selected action, or its
 * first. With several actions the entry goes along as an InnerItem, so the others show as sub tabs.
 */
final class ItemClickListener2 implements View.OnClickListener {
	private Context context;
	private ModuleData item;

	ItemClickListener2(Context context, ModuleData item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.actions == null || this.item.actions.size() == 0)
			return;
		ActionItem action = this.item.actions.get(0);
		for (int i = 0; i < this.item.actions.size(); i++) {
			if (this.item.actions.get(i).selected) {
				action = this.item.actions.get(i);
				break;
			}
		}
		InnerItem innerItem = this.item.actions.size() > 1 ? new InnerItem(true, null, this.item) : null;
		ActionDispatcher.runActionInContext(this.context, action, innerItem);
	}
}
