/*
 * Cancels the album picker. It sends an empty Intent back to the hosting activity with result code
 * 50000 and closes that activity, so no selected pictures go back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import yxad.com.client2779769.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements OnClickListener {
   private WeShopAlbumView albumView;

   public AlbumCancelClickListener(WeShopAlbumView albumView) {
      this.albumView = albumView;
   }

   public final void onClick(View v) {
      Intent intent = new Intent();
      WeShopAlbumView.getActivity(this.albumView).setResult(50000, intent);
      WeShopAlbumView.getActivity(this.albumView).finish();
   }
}
