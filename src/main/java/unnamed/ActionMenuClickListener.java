package unnamed;

import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;

/**
 * The ">>" button of a list row: offers the row's actions in a chooser. A feed row offers only its
 * non-primary actions (the primary one is the row's own click); a cell offers all of them.
 */
final class ActionMenuClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private FeedItem entry;
	private GridItem cell;

	ActionMenuClickListener(BaseActivity activity, FeedItem entry) {
		this.activity = activity;
		this.entry = entry;
	}

	ActionMenuClickListener(BaseActivity activity, GridItem cell) {
		this.activity = activity;
		this.cell = cell;
	}

	@Override
	public final void onClick(View view) {
		if (this.entry != null) {
			ArrayList actions = new ArrayList();
			for (int i = 0; i < this.entry.actions.size(); i++) {
				ActionItem action = this.entry.actions.get(i);
				if (!action.isDefault) {
					actions.add(action);
				}
			}
			ActionDispatcher.showActionChooser(this.activity, actions, null);
		} else {
			ActionDispatcher.showActionChooser(this.activity, this.cell.actions, null);
		}
	}
}
