/*
 * Opens the image viewer activity for a post's own picture. It passes the picture URL as the
 * "SourceID" extra and starts the viewer from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

final class WeiboImageClickListener2 implements View.OnClickListener {
    private PersonWeiboAdapter adapter;
    private WeiboStatus status;

    WeiboImageClickListener2(PersonWeiboAdapter adapter, WeiboStatus status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.status.pictureUrl);
        this.adapter.activity.startActivity(intent);
    }
}
