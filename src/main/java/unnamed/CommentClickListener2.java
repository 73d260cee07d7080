/*
 * Switches the detail page to its comment list when the comment button is tapped. If display mode
 * 1 is not already showing, it shows the progress dialog and posts a CommentShowRunnable on the
 * view's handler 500 ms later.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeiboDetailPageView;

final class CommentClickListener2 implements View.OnClickListener {
	final WeiboDetailBinder binder;

	CommentClickListener2(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getDisplayMode(this.binder.detailView) != 1) {
			WeiboDetailPageView.getProgressDialog(this.binder.detailView).show();
			WeiboDetailPageView.getHandler(this.binder.detailView).postDelayed(new CommentShowRunnable(this),
					500L);
		}
	}
}
