/*
 * Confirms the album picker. It puts the whole selected list, including its extra last entry,
 * under the "SelectedPics" extra. It returns result code 50000, the same code the cancel path
 * uses, then closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import yxad.com.client2779769.view.WeShopAlbumView;

public final class AlbumSubmitClickListener implements OnClickListener {
   private WeShopAlbumView albumView;

   public AlbumSubmitClickListener(WeShopAlbumView albumView) {
      this.albumView = albumView;
   }

   public final void onClick(View v) {
      Intent intent = new Intent();
      intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
      WeShopAlbumView.getActivity(this.albumView).setResult(50000, intent);
      WeShopAlbumView.getActivity(this.albumView).finish();
   }
}
