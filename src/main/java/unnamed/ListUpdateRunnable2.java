/*
 * Runs on the handler's thread after a successful list load and appends the fetched comments to
 * adapter A or adapter B, chosen by the view's display mode. The adapter's last entry is taken to
 * be the see-more row. It is removed, the new comments are appended, and a fresh SeeMoreItem is
 * added only when the response has a next page. In that case the matching page counter is set to
 * the response's page index plus one. The list view is then resized, and the progress dialog is
 * dismissed whatever the mode or outcome.
 */
package unnamed;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * The Class ListUpdateRunnable2.
 */
final class ListUpdateRunnable2 implements Runnable {

    /** The load task. */
    private ListLoadTask2 loadTask;

    /**
     * Instantiates a new list update runnable2.
     *
     * @param task the task
     */
    ListUpdateRunnable2(final ListLoadTask2 task) {
        this.loadTask = task;
    }

    /**
     * 运行.
     */
    @Override
    public void run() {
        // Mode 1 updates adapter A and the page count, and mode 2 updates adapter B and the second
        // page count. Any other mode changes nothing but still reaches the dismiss at the end.
        switch (WeiboDetailPageView.getDisplayMode(loadTask.detailView)) {
        case 1:
            // An empty page leaves the adapter untouched, so the old see-more row stays and the
            // counter does not advance.
            if (WeiboDetailPageView.getListResult(loadTask.detailView)
                    .body.commentList.items.size() > 0) {
                try {
                    // The last entry is removed on the assumption that it is the see-more row left
                    // by the previous page, so the new comments follow the real ones directly.
                    WeiboDetailPageView.getAdapterA(loadTask.detailView)
                            .items.remove(
                                    WeiboDetailPageView.getAdapterA(loadTask.detailView)
                                            .getCount() - 1);
                    // The comments are appended after the existing ones in the order of the
                    // response.
                    for (final CommentItem item : (ArrayList<CommentItem>) WeiboDetailPageView
                            .getListResult(loadTask.detailView).body.commentList.items) {
                        WeiboDetailPageView.getAdapterA(loadTask.detailView)
                                .items.add(item);
                    }
                    // For example, a response with paging.pageIndex 2 and a non-null nextPage adds
                    // a see-more row and stores 3. Without a next page, the list ends at the last
                    // comment and the counter keeps its old value.
                    if (WeiboDetailPageView.getListResult(loadTask.detailView)
                            .body.commentList.nextPage != null) { // 还有

                        WeiboDetailPageView.getAdapterA(loadTask.detailView)
                                .items.add(
                                        new SeeMoreItem(
                                                WeiboDetailPageView.getActivity(loadTask.detailView)
                                                        .getString(
                                                                R.string.seemore)));

                        WeiboDetailPageView.setPageCount(loadTask.detailView,
                                WeiboDetailPageView.getListResult(loadTask.detailView)
                                        .paging.pageIndex + 1);
                    }
                    // The adapter is notified once, after all changes. The list view's height is
                    // then recomputed from its rows, since rows were removed and added.
                    WeiboDetailPageView.getAdapterA(loadTask.detailView)
                            .notifyDataSetChanged();
                    loadTask.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loadTask.detailView));
                } catch (Exception e) {
                    // A failure inside the merge is only printed. The adapter may be left partly
                    // updated, and the dismiss below still runs.
                    e.printStackTrace();
                }
            }
            break;
        case 2:
            if (WeiboDetailPageView.getListResult(loadTask.detailView)
                    .body.commentList.items.size() > 0) {
                try {
                    WeiboDetailPageView.getAdapterB(loadTask.detailView).items
                            .remove(
                                    WeiboDetailPageView.getAdapterB(loadTask.detailView)
                                            .getCount() - 1);
                    for (final CommentItem item : (ArrayList<CommentItem>) WeiboDetailPageView
                            .getListResult(loadTask.detailView).body.commentList.items) {
                        WeiboDetailPageView.getAdapterB(loadTask.detailView)
                                .items.add(item);
                    }
                    if (WeiboDetailPageView.getListResult(loadTask.detailView)
                            .body.commentList.nextPage != null) { // 还有

                        WeiboDetailPageView.getAdapterB(loadTask.detailView).items
                                .add(
                                        new SeeMoreItem(
                                                WeiboDetailPageView.getActivity(loadTask.detailView)
                                                        .getString(
                                                                R.string.seemore)));
                        WeiboDetailPageView.setSecondPageCount(loadTask.detailView,
                                WeiboDetailPageView.getListResult(loadTask.detailView)
                                        .paging.pageIndex + 1);
                    }
                    WeiboDetailPageView.getAdapterB(loadTask.detailView)
                            .notifyDataSetChanged();
                    loadTask.detailView
                            .setListViewHeightBasedOnChildren(WeiboDetailPageView
                                    .getListView(loadTask.detailView));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        default:
        }

        // The progress dialog is dismissed here for both modes, for empty pages and after caught
        // exceptions.
        WeiboDetailPageView.getProgressDialog(loadTask.detailView).dismiss();

    }
}
