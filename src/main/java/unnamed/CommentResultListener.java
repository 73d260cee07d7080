/*
 * Reloads the comment list when a returning activity reports result code 222. The request code,
 * the data and any other result code are ignored.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentResultListener implements ActivityResultListener {
    private WeShopCommentListView view;

    public CommentResultListener(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 222) {
            WeShopCommentListView.reload(this.view);
        }

    }
}
