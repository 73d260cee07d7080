/*
 * Dialog click handler that maps the tapped entry's index onto the stored action list and runs
 * that action for the clicked item through ActionDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Runs the action picked in ActionDispatcher.showActionChooser. The last entry is "cancel" and runs
 * nothing.
 */
final class ActionChooserListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private Activity activity;
	private ArrayList actions;
	private InnerItem clickedItem;

	ActionChooserListener(CharSequence[] items, Activity activity, ArrayList actions, InnerItem clickedItem) {
		this.items = items;
		this.activity = activity;
		this.actions = actions;
		this.clickedItem = clickedItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions and a cancel label, which 3 fails the first test; the second test stops a
		// short action list from being indexed past its end.
		if (which < this.items.length - 1 && which < this.actions.size()) {
			ActionDispatcher.runAction(this.activity, (ActionItem) this.actions.get(which), this.clickedItem);
		}
	}
}
