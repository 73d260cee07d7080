/*
 * Back button click handler: if the content view's history holds more than one page it steps back,
 * otherwise it finishes the activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	private ContentShowView view;

	public BackClickListener(ContentShowView v) {
		view = v;
	}

	@Override
	public final void onClick(View arg0) {
		if (view.historyback.size() > 1) {
			view.back();
		} else {
			view.context.finish();
		}
	}
}
