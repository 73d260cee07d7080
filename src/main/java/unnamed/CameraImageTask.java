/*
 * Turns a finished camera capture into a selected picture. It reads the capture file and decodes
 * it with a sample size chosen from its byte count. It inserts the bitmap into the system image
 * store and asks the media scanner to index it. The new image id then goes to the front of the
 * selection, and the counter, the strip and the grid's flags are refreshed. The progress dialog
 * shown by CameraResultListener is dismissed on success and on failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopAlbumView;

final class CameraImageTask implements Runnable {
   private CameraResultListener listener;

   CameraImageTask(CameraResultListener listener) {
      this.listener = listener;
   }

   public final void run() {
      // If the path cannot be turned into a Uri, the dialog is dismissed, a toast is shown and the
      // rest is skipped.
      Uri uri = null;

      try {
         uri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(this.listener.albumView)));
      } catch (Exception e) {
         WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
         Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), e.getMessage() != null ? e.getMessage() : WeShopAlbumView.getActivity(this.listener.albumView).getString(R.string.wrong), Toast.LENGTH_LONG).show();
         e.printStackTrace();
      }

      if(uri != null) {
         try {
            ContentResolver resolver = WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver();
            InputStream is = resolver.openInputStream(Uri.parse(uri.toString()));
            // The whole capture is read into a byte array through the album view's helper before
            // decoding.
            byte[] data = WeShopAlbumView.readStream(this.listener.albumView, is, 3500000);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Larger data decodes at lower resolution: over 8 MiB uses sample size 3, 4 to 8 MiB
            // uses 2, and under 4 MiB uses 1. For example, 5,000,000 bytes falls in the middle
            // band and decodes at half width and height.
            if(data.length > 8388608) {
               options.inSampleSize = 3;
            } else if(data.length >= 4194304 && data.length < 8388608) {
               options.inSampleSize = 2;
            } else if(data.length < 4194304) {
               options.inSampleSize = 1;
            }

            Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // insertImage returns a content Uri string for the new store entry; the title and
            // description are given as empty strings.
            String newUri = MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver(), bm, "", "");
            String path = Uri.parse(newUri).getPath();
            // The content Uri's path is appended to the external storage directory to build the
            // file Uri sent in the scanner broadcast.
            Uri newUri1 = Uri.parse("file://" + Environment.getExternalStorageDirectory() + path);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri1);
            WeShopAlbumView.getActivity(this.listener.albumView).sendBroadcast(mediaScanIntent);
            // parseId reads the trailing number of that Uri's path as the image id, which the
            // selection and the loader use as the key.
            String imgId = ContentUris.parseId(newUri1) + "";
            // The bitmap is recycled once stored, since only its id is kept.
            bm.recycle();
            PhotoItem item = new PhotoItem();
            item.id = imgId;
            item.type = 1;
            item.state = 0;
            // The entry has the same shape as a grid pick (type 1, state 0) and is added at the
            // front so the extra entry stays last.
            WeShopAlbumView.getSelectedPics(this.listener.albumView).add(0, item);
            WeShopAlbumView.setSelectedCount(this.listener.albumView, WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1);
            WeShopAlbumView.getCountText(this.listener.albumView).setText(WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1 + "/9");
            WeShopAlbumView.getSelectedAdapter(this.listener.albumView).notifyDataSetChanged();
            // The count just set from size - 1 is replaced by the result of countSelected over the
            // album list.
            WeShopAlbumView.setSelectedCount(this.listener.albumView, WeShopAlbumView.countSelected(this.listener.albumView, WeShopAlbumView.getAlbumList(this.listener.albumView)));
            WeShopAlbumView.refreshSelection(this.listener.albumView, WeShopAlbumView.getAlbumData(this.listener.albumView), WeShopAlbumView.getSelectedPics(this.listener.albumView));
            WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
         } catch (Exception e) {
            WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
            Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), e.getMessage() != null ? e.getMessage() : WeShopAlbumView.getActivity(this.listener.albumView).getString(R.string.wrong), Toast.LENGTH_LONG).show();
         }
      }

   }
}
