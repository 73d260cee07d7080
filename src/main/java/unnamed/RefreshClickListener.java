package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView view;
	/** The menu bar's refresh entry; set instead of view. */
	private MenuBarAdapter adapter;

	public RefreshClickListener(ContentShowView v) {
		view = v;
	}

	public RefreshClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Delegates every click to the view's refresh. From the menu bar: closes the menu and runs the
	 * screen's own action again, which loads it anew from the server (a screen opened without
	 * history drops out of the back stack as the fresh one opens).
	 */
	@Override
	public final void onClick(View arg0) {
		if (view != null) {
			view.refresh();
			return;
		}
		adapter.menuBar.hide();
		if (adapter.activity instanceof BaseActivity && ((BaseActivity) adapter.activity).actionItem != null) {
			ActionDispatcher.runAction(adapter.activity, ((BaseActivity) adapter.activity).actionItem, null);
		}
	}
}
