/*
 * Opens the forward list when the forward button is tapped. Unless display mode 2 is showing, it
 * shows the progress dialog and posts a ForwardShowRunnable on the view's handler after 500 ms.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeiboDetailPageView;

final class ForwardClickListener2 implements View.OnClickListener {
	final WeiboDetailBinder binder;

	ForwardClickListener2(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getDisplayMode(binder.detailView) != 2) {
			WeiboDetailPageView.getProgressDialog(binder.detailView).show();
			WeiboDetailPageView.getHandler(binder.detailView).postDelayed(new ForwardShowRunnable(this),
					500L);
		}
	}
}
