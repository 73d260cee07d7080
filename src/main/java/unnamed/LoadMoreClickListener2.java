/*
 * Handles a tap on a see-more row by showing the detail view's progress dialog and running the
 * view's reload task on a new thread each time.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeiboDetailPageView;

final class LoadMoreClickListener2 implements View.OnClickListener {
	private CommentListAdapter adapter;

	LoadMoreClickListener2(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.detailView).show();
		new Thread(WeiboDetailPageView.getReloadTask(adapter.detailView)).start();
	}
}
