/*
 * Runs a grid cell's action when the cell is tapped, choosing the dispatcher call from the item's
 * action type.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.main;

final class GridItemClickListener2 implements View.OnClickListener {
	private GridAdapter adapter;
	private ActionItem item;

	GridItemClickListener2(GridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// Type 260 runs with a progress indicator, and only when the network is available;
		// otherwise the tap does nothing. Type 250 and every other type run straight away in the
		// adapter's context.
		if (this.item.actionType == 250 || this.item.actionType == 260) {
			if (this.item.actionType == 260) {
				if (DisplayUtil.isNetworkAvailable(this.adapter.context)) {
					// The page's hideAccount flag is passed as "1" when set and as "0" otherwise.
					if (main.pageData(this.adapter.activity).hideAccount) {
						ActionDispatcher
								.runActionWithProgress(
										this.adapter.activity,
										this.item,
										"1",
										null,
										null
										);
					} else {
						ActionDispatcher
								.runActionWithProgress(
										this.adapter.activity,
										this.item,
										"0",
										null,
										null
										);
					}
				}
			} else {
				ActionDispatcher.runActionInContext(this.adapter.context,
						this.item, null);
			}
		} else {
			ActionDispatcher.runActionInContext(this.adapter.context, this.item,
					null);
		}
	}
}
