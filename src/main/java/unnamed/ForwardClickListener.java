/*
 * Forward button click handler that calls the content view's forward navigation.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView view;

	public ForwardClickListener(ContentShowView v) {
		view = v;
	}

	@Override
	public final void onClick(View arg0) {
		view.forward();
	}
}
