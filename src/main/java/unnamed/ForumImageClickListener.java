package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

/**
 * 社区风格的论坛图片点击监听器
 */
final class ForumImageClickListener implements View.OnClickListener {
    private ModuleItemAdapter adapter;
    private ModuleData item;

    ForumImageClickListener(ModuleItemAdapter adapter, ModuleData item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Opens ImageViewDialogActivity with the forum image address, item.detail.forum.picture,
     * under "SourceID". The address is read at click time.
     */
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.detail.forum.picture);
        adapter.context.startActivity(intent);
    }
}
