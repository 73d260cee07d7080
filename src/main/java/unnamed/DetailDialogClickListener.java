/*
 * Handles a tap in a list dialog built from the result's actions. An index inside the action list
 * runs that action in the stored context. The index just past the last action starts the detail
 * view's load task on a new thread, but only while the result is not finished. For example, with 3
 * actions, which=3 loads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.CommodityDetailPageView;

public final class DetailDialogClickListener implements DialogInterface.OnClickListener {
	private AddressApiResult info;
	private CharSequence[] items;
	private CommodityDetailPageView view;
	private Context context;

	public DetailDialogClickListener(CommodityDetailPageView view, AddressApiResult info, Context context, CharSequence[] items) {
		this.info = info;
		this.view = view;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		// Indexes 0 to size-1 map one-to-one onto info.actions.
		if (which < this.info.actions.size()) {
			ActionDispatcher.runActionInContext(this.context, this.info.actions.get(which), null);
		}
		else if ((which == this.info.actions.size()) && (!this.info.finished)) {
			new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
		}
		else {
			CharSequence[] items = this.items;
		}
	}
}
