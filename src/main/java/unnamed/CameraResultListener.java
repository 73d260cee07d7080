/*
 * Reacts to the camera returning. Only a RESULT_OK (-1) answer to request 50001 shows the progress
 * dialog and posts a CameraImageTask to the album view's handler, which then processes the saved
 * capture.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopAlbumView;

public final class CameraResultListener implements ActivityResultListener {
   final WeShopAlbumView albumView;

   public CameraResultListener(WeShopAlbumView albumView1) {
      this.albumView = albumView1;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(resultCode == -1 && requestCode == 50001) {
         WeShopAlbumView.getProgressDialog(this.albumView).show();
         WeShopAlbumView.getHandler(this.albumView).post(new CameraImageTask(this));
      }
   }
}
