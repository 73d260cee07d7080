/*
 * Finishes the switch to the comment list after CommentClickListener2's delay. It gives the
 * comment button the active colour and the forward button the dimmed one. It builds AdapterA from
 * the comment list on first use, or reattaches the cached one. It then dismisses the progress
 * dialog the listener showed and records display mode 1, so further taps on the comment button do
 * nothing.
 */
package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

final class CommentShowRunnable implements Runnable {
	private CommentClickListener2 owner;

	CommentShowRunnable(CommentClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		WeiboDetailPageView.getCommentButton(this.owner.binder.detailView).setTextColor(
				this.owner.binder.detailView.getResources().getColor(yxad.com.client2779769.R.color.listtitlecolor));
		WeiboDetailPageView.getForwardButton(this.owner.binder.detailView).setTextColor(
				this.owner.binder.detailView.getResources().getColor(yxad.com.client2779769.R.color.listsummarycolor));
		// AdapterA is cached on the detail view, so the see-more row is appended only when the
		// adapter is first built.
		if (WeiboDetailPageView.getAdapterA(this.owner.binder.detailView) == null) {
			// With a null or empty comment list no adapter is attached, yet mode 1 is still
			// recorded below.
			if ((this.owner.binder.detailData.commentList != null)
					&& (this.owner.binder.detailData.commentList.items.size() > 0)) {
				WeiboDetailPageView.setAdapterA(this.owner.binder.detailView,new CommentListAdapter(
						this.owner.binder.detailView, this.owner.binder.activity,
						this.owner.binder.detailData.commentList.items));
				if (this.owner.binder.detailData.commentList.extras != null) {
					WeiboDetailPageView.getAdapterA(this.owner.binder.detailView).items.add(new SeeMoreItem(
							WeiboDetailPageView.getActivity(this.owner.binder.detailView).getString(
									yxad.com.client2779769.R.string.seemore)));
					WeiboDetailPageView.renderMore(this.owner.binder.detailView,
							this.owner.binder.detailData.commentList.extras);
				}
				WeiboDetailPageView.getListView(this.owner.binder.detailView).setAdapter(
						WeiboDetailPageView.getAdapterA(this.owner.binder.detailView));
			}
		} else {
			WeiboDetailPageView.getListView(this.owner.binder.detailView).setAdapter(
					WeiboDetailPageView.getAdapterA(this.owner.binder.detailView));
		}
		WeiboDetailPageView.getProgressDialog(this.owner.binder.detailView).dismiss();
		WeiboDetailPageView.setDisplayMode(this.owner.binder.detailView, (byte) 1);
	}
}
