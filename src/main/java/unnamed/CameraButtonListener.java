/*
 * Starts the system camera from the grid's camera cell. It refuses when the selection is full and
 * checks that external storage is mounted. It then fixes a capture path under the app's external
 * files folder and makes sure that file exists. Finally it asks the camera to write there with
 * request code 50001, the code CameraResultListener waits for.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;
import java.io.IOException;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopAlbumView;

final class CameraButtonListener implements OnClickListener {
   private AlbumGridAdapter adapter;

   CameraButtonListener(AlbumGridAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View v) {
      // Under 10 entries there is room, since the selected list holds one extra entry beyond the
      // nine allowed picks.
      if(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() < 10) {
         String state = Environment.getExternalStorageState();
         if(state.equals("mounted")) {
            String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The path is stored on the album view so the result handler can read the same file
            // later; every capture reuses camera.jpg.
            WeShopAlbumView.setCameraPath(this.adapter.albumView, storage + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.adapter.albumView).getPackageName() + "/files/camera.jpg");
            File image = new File(WeShopAlbumView.getCameraPath(this.adapter.albumView));

            try {
               // Parent folders are made before the file. A failure here is only logged, and the
               // camera is started anyway.
               if(!image.exists()) {
                  image.getParentFile().mkdirs();
                  image.createNewFile();
               }
            } catch (IOException e) {
               ApiClient.logError("ZhuiDebug", "Could not create file.", e);
            }

            ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(this.adapter.albumView));
            Uri file = Uri.fromFile(image);
            Intent cameraintent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra makes the camera write the full image to this file rather than
            // return a small thumbnail.
            cameraintent.putExtra("output", file);
            WeShopAlbumView.getActivity(this.adapter.albumView).startActivityForResult(cameraintent, 50001);
         } else {
            // Without mounted storage, a cancelable dialog shows the warning text followed by the
            // raw state string.
            AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.albumView));
            String message = WeShopAlbumView.getActivity(this.adapter.albumView).getString(R.string.warnstring2) + state;
            builder.setMessage(message).setCancelable(true).create().show();
         }
      } else {
         WeShopAlbumView.getCountText(this.adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.adapter.albumView));
      }

   }
}
