/*
 * Opens ImageViewDialogActivity for the forwarded post's picture, passing
 * item.detail.weibo.retweet.picture as the "SourceID" extra, read at click time. ModuleItemAdapter
 * attaches this listener only when that picture is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

/**
 * 转发的微博的图片点击监听器
 */
final class ReTweetImageClickListener implements View.OnClickListener {
    private ModuleItemAdapter adapter;
    private ModuleData item;

    ReTweetImageClickListener(ModuleItemAdapter adapter, ModuleData item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.detail.weibo.retweet.picture);
        adapter.context.startActivity(intent);
    }
}
