/*
 * Answers activity results. For request code 60234 with the pending-reload flag set, it clears the
 * flag first and then starts FollowStatusFetcher on a new thread. The result code and data are not
 * read.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class LoginResultListener implements ActivityResultListener {
    final WeShopPersonalCenterView view;

    public LoginResultListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && WeShopPersonalCenterView.isPendingReload(this.view)) {
            WeShopPersonalCenterView.setPendingReload(this.view, false);
            new Thread(new FollowStatusFetcher(this)).start();
        }
    }
}
