/*
 * Removes a tapped picture from the selection. For album pictures it first clears every grid
 * checked flag whose id matches. It then drops the entry and rewrites the stored count and counter
 * text from the adapter's new count.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import yxad.com.client2779769.view.WeShopAlbumView;

final class SelectedPicRemoveListener implements OnClickListener {
   private SelectedPicAdapter adapter;
   private int position;

   SelectedPicRemoveListener(SelectedPicAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onClick(View v) {
      if(((PhotoItem)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).type == 1) {
         // Ids are compared as strings, matching the string ids in PhotoItem, and every matching
         // index is cleared, not only the first.
         for(int i = 0; i < WeShopAlbumView.getAlbumData(this.adapter.albumView).ids.size(); ++i) {
            if(("" + WeShopAlbumView.getAlbumData(this.adapter.albumView).ids.get(i)).equals(((PhotoItem)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).id)) {
               WeShopAlbumView.getAlbumData(this.adapter.albumView).checked.set(i, Boolean.valueOf(false));
            }
         }

         // The grid is refreshed so its check marks follow the cleared flags.
         WeShopAlbumView.getAlbumGridAdapter(this.adapter.albumView).notifyDataSetChanged();
      }

      WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(this.position);
      // getCount is read after the removal, so it already excludes both the removed picture and
      // the extra last entry; for example, 4 picks become 3 and the text reads 3/9.
      WeShopAlbumView.setSelectedCount(this.adapter.albumView, this.adapter.getCount());
      WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
      WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
   }
}
