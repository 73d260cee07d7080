/*
 * Opens the image viewer activity for a repost's picture. It passes the picture string as the
 * "SourceID" extra and starts the viewer from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener {
    private RetweetStatus retweet;
    private PersonWeiboAdapter adapter;

    RetweetImageClickListener(PersonWeiboAdapter adapter, RetweetStatus retweet) {
        this.adapter = adapter;
        this.retweet = retweet;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.retweet.picture);
        this.adapter.activity.startActivity(intent);
    }
}
