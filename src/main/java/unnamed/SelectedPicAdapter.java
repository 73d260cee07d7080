/*
 * Feeds the strip of selected pictures from the album view's selected list. Cells reuse a tagged
 * ImageView and load pictures of type 1 by id. Tapping a cell removes its entry through
 * SelectedPicRemoveListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopAlbumView;

public final class SelectedPicAdapter extends BaseAdapter {
   final WeShopAlbumView albumView;

   public SelectedPicAdapter(WeShopAlbumView albumView) {
      this.albumView = albumView;
   }

   public final Object getItem(int position) {
      return (PhotoItem) WeShopAlbumView.getSelectedPics(this.albumView).get(position);
   }

   /**
    * The extra last entry is left out, so a list of 4 shows 3 pictures.
    */
   public final int getCount() {
      return WeShopAlbumView.getSelectedPics(this.albumView).size() - 1;
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View view, ViewGroup parent) {
      PhotoItem photo = (PhotoItem) WeShopAlbumView.getSelectedPics(this.albumView).get(position);
      // A null entry returns the passed view unchanged, with no image or listener set.
      if(photo != null) {
         ImageView avatar;
         if(view != null && view.getTag() != null) {
            avatar = (ImageView)view.getTag();
         } else {
            view = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.shop_selectedpic_item, (ViewGroup)null);
            avatar = (ImageView)view.findViewById(R.id.avatar);
            view.setTag(avatar);
         }

         if(photo.type == 1) {
            WeShopAlbumView.getActivity(this.albumView).resourceLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), photo.id + "", avatar, null, 0, 0, null, 5);
         }

         // The listener captures the position, so a removal uses the index this cell had when it
         // was last bound.
         view.setOnClickListener(new SelectedPicRemoveListener(this, position));
      }

      return view;
   }
}
