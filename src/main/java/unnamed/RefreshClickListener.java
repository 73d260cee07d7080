package unnamed;

import android.view.View;

import yxad.com.client2779769.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView view;

	public RefreshClickListener(ContentShowView v) {
		view = v;
	}

	/**
	 * Delegates every click to the view's refresh.
	 */
	@Override
	public final void onClick(View arg0) {
		view.refresh();
	}
}
