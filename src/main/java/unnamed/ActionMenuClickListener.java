package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The ">>" button of a list row: offers the row's actions in a chooser. A feed row offers only its
 * non-primary actions (the primary one is the row's own click); a cell offers all of them.
 */
final class ActionMenuClickListener implements View.OnClickListener {
	private ItemListAdapter itemAdapter;
	private FeedItem entry;
	private ResultListAdapter resultAdapter;
	private GridItem cell;

	ActionMenuClickListener(ItemListAdapter adapter, FeedItem entry) {
		this.itemAdapter = adapter;
		this.entry = entry;
	}

	ActionMenuClickListener(ResultListAdapter adapter, GridItem cell) {
		this.resultAdapter = adapter;
		this.cell = cell;
	}

	@Override
	public final void onClick(View view) {
		if (this.itemAdapter != null) {
			ArrayList actions = new ArrayList();
			for (int i = 0; i < this.entry.actions.size(); i++) {
				ActionItem action = (ActionItem) this.entry.actions.get(i);
				if (!action.isDefault) {
					actions.add(action);
				}
			}
			ActionDispatcher.showActionChooser(this.itemAdapter.activity, actions, null);
		} else {
			ActionDispatcher.showActionChooser(this.resultAdapter.activity, this.cell.actions, null);
		}
	}
}
