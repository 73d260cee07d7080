/*
 * Finishes the switch to the forward list after ForwardClickListener2's delay, mirroring the
 * comment switch with AdapterB and mode 2. It gives the forward button the active colour and dims
 * the comment button. It builds AdapterB from the forward list on first use, or reattaches the
 * cached one, then dismisses the progress dialog and records mode 2. Because the two adapters are
 * cached separately, switching tabs back and forth keeps each list as built.
 */
package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

final class ForwardShowRunnable implements Runnable {
	private ForwardClickListener2 owner;

	ForwardShowRunnable(ForwardClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		WeiboDetailPageView.getForwardButton(this.owner.binder.detailView).setTextColor(
				this.owner.binder.detailView.getResources().getColor(yxad.com.client2779769.R.color.listtitlecolor));
		WeiboDetailPageView.getCommentButton(this.owner.binder.detailView).setTextColor(
				this.owner.binder.detailView.getResources().getColor(yxad.com.client2779769.R.color.listsummarycolor));
		// With a null or empty forward list the list view keeps its current adapter, while mode 2
		// is still recorded below.
		if (WeiboDetailPageView.getAdapterB(this.owner.binder.detailView) == null) {
			if ((this.owner.binder.detailData.forwardList != null)
					&& (this.owner.binder.detailData.forwardList.items.size() > 0)) {
				 WeiboDetailPageView.setAdapterB(this.owner.binder.detailView,new CommentListAdapter(
						this.owner.binder.detailView, this.owner.binder.activity,
						this.owner.binder.detailData.forwardList.items));
				if (this.owner.binder.detailData.forwardList.extras != null) {
					WeiboDetailPageView.getAdapterB(this.owner.binder.detailView).items.add(new SeeMoreItem(
							WeiboDetailPageView.getActivity(this.owner.binder.detailView).getString(
									yxad.com.client2779769.R.string.seemore)));
					WeiboDetailPageView.renderMore(this.owner.binder.detailView,
							this.owner.binder.detailData.forwardList.extras);
				}
				WeiboDetailPageView.getListView(this.owner.binder.detailView).setAdapter(
						WeiboDetailPageView.getAdapterB(this.owner.binder.detailView));
			}
		} else {
			WeiboDetailPageView.getListView(this.owner.binder.detailView).setAdapter(
					WeiboDetailPageView.getAdapterB(this.owner.binder.detailView));
		}
		WeiboDetailPageView.getProgressDialog(this.owner.binder.detailView).dismiss();
		WeiboDetailPageView.setDisplayMode(this.owner.binder.detailView, (byte) 2);
	}
}
