package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

/**
 * 微博的图片点击监听器
 */
final class TweetImageClickListener implements View.OnClickListener {
    private ModuleItemAdapter adapter;
    private ModuleData item;

    TweetImageClickListener(ModuleItemAdapter adapter, ModuleData item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Opens ImageViewDialogActivity with the post's own picture address,
     * item.detail.weibo.picture, under "SourceID". The address is read at click time.
     */
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.detail.weibo.picture);
        adapter.context.startActivity(intent);
    }
}
