package unnamed;

import android.view.View;

/**
 * The ">>" button of a full list cell with several actions: offers them all in a chooser.
 */
final class MoreButtonClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private GridItem item;

	MoreButtonClickListener(FullListAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.showActionChooser(this.adapter.activity, this.item.actions, null);
	}
}
