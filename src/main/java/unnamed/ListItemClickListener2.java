/*
 * Handles a tap in a list dialog built from the result's actions. An index inside the action list
 * runs that action in the stored context. The index just past the actions starts the list view's
 * refresh task on a new thread while the result is not finished. For example, with 2 actions,
 * which=2 refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.CListView;

public final class ListItemClickListener2 implements DialogInterface.OnClickListener {
	private AddressApiResult info;
	private CharSequence[] items;
	private CListView view;
	private Context context;

	public ListItemClickListener2(CListView view, AddressApiResult info, Context context, CharSequence[] items) {
		this.info = info;
		this.view = view;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		// Indexes 0 to size-1 map directly onto info.actions.
		if (which < this.info.actions.size()) {
			ActionDispatcher.runActionInContext(this.context, this.info.actions.get(which), null);
		}
		else if ((which == this.info.actions.size()) && (!this.info.finished)) {
			new Thread(CListView.getRefreshTask(this.view)).start();
		}
		else {
			CharSequence[] items = this.items;
		}
	}
}
