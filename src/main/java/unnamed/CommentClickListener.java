/*
 * Click handler for a comment row's image: it runs the comment's action through ActionDispatcher
 * with the adapter's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class CommentClickListener implements View.OnClickListener {
    private DynamicListAdapter adapter;
    private DynamicItem item;

    CommentClickListener(DynamicListAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.runAction(adapter.activity, item.comment.action, null);
        // LoginResultListener checks this flag when a result with request code 60234 arrives, then
        // refetches the shop's follow state.
        WeShopPersonalCenterView.setPendingReload(adapter.centerView, true);
    }
}
