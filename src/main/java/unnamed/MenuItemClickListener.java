package unnamed;

import android.view.View;

/** A menu bar entry built from the page's data: closes the menu and runs the entry's action. */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuBarAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.hide();
		ActionDispatcher.runAction(this.adapter.activity, this.item, null);
	}
}
