/*
 * Toggles one grid picture in or out of the selection, with the check mark's visibility deciding
 * the branch. The checked list, the selected pictures list and the selected-strip adapter are
 * updated together, and the counter text and stored count are rewritten afterwards. Every count
 * here is size - 1, because the selected list keeps one extra last entry that is never counted.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import yxad.com.client2779769.view.WeShopAlbumView;

final class AlbumItemToggleListener implements OnClickListener {
   private AlbumGridAdapter adapter;
   private AlbumGridHolder tag;
   private int position;
   private int pictureId;

   AlbumItemToggleListener(AlbumGridAdapter adapter, AlbumGridHolder tag, int position, int pictureId) {
      this.adapter = adapter;
      this.tag = tag;
      this.position = position;
      this.pictureId = pictureId;
   }

   public final void onClick(View v) {
      // A visible check mark means the picture is selected, so this
      // click removes it.
      if(this.tag.selectedIcon.getVisibility() != View.GONE && this.tag.selectedIcon.getVisibility() != View.INVISIBLE) {
         this.tag.selectedIcon.setVisibility(View.GONE);
         WeShopAlbumView.getAlbumData(this.adapter.albumView).checked.set(this.position, Boolean.valueOf(false));

         // The search stops before the extra last entry and removes only the first entry whose id
         // string matches.
         for(int i = 0; i < WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1; ++i) {
            if(((PhotoItem) WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(i)).id.equals(this.pictureId + "")) {
               WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(i);
               break;
            }
         }

         WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
      } else if(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10) {
         WeShopAlbumView.getCountText(this.adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.adapter.albumView));
      } else {
         this.tag.selectedIcon.setVisibility(View.VISIBLE);
         this.tag.selectedIcon.startAnimation(WeShopAlbumView.getShowAnimation(this.adapter.albumView));
         WeShopAlbumView.getAlbumData(this.adapter.albumView).checked.set(this.position, Boolean.valueOf(true));
         PhotoItem photo = new PhotoItem();
         photo.id = this.pictureId + "";
         photo.type = 1;
         photo.state = 0;
         // New picks go to the front, which keeps the extra entry last; for example, with 3 picks
         // the size goes from 4 to 5 and the counter reads 4/9.
         WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0, photo);
         WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
      }

      // This also runs for a refused pick, where it rewrites the unchanged count.
      WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");
      WeShopAlbumView.setSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
   }
}
