/*
 * Plain holder for the image and title views of one album cover entry; its constructor sets
 * neither field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder {
   ImageView image;
   TextView title;

   AlbumCoverHolder(WeShopAlbumCoverView coverView) {
   }
}
