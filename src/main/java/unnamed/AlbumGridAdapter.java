/*
 * Feeds the album's picture grid from the album data's ids list, with one cell per id. Each cell
 * reuses a tagged AlbumGridHolder where it can and is sized to a quarter of the screen width.
 * Position 0 is a camera button handled by CameraButtonListener. Every other position loads its
 * picture by id and toggles selection through AlbumItemToggleListener. The check mark follows the
 * parallel checked list at the same index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter {
   final WeShopAlbumView albumView;

   public AlbumGridAdapter(WeShopAlbumView albumView) {
      this.albumView = albumView;
   }

   public final Object getItem(int position) {
      return (Integer) WeShopAlbumView.getAlbumData(this.albumView).ids.get(position);
   }

   public final int getCount() {
      return WeShopAlbumView.getAlbumData(this.albumView).ids.size();
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(final int position, View view, ViewGroup parent) {
      int id = ((Integer) WeShopAlbumView.getAlbumData(this.albumView).ids.get(position)).intValue();
      AlbumGridHolder holder;
      // A recycled view is reused only if it carries a holder tag; otherwise a fresh cell is
      // inflated and tagged, so later binds can skip findViewById.
      if(view != null && view.getTag() != null) {
         holder = (AlbumGridHolder)view.getTag();
      } else {
         holder = new AlbumGridHolder(this);
         view = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.shop_album_item, (ViewGroup)null);
         holder.image = (ImageView)view.findViewById(R.id.imgItem);
         // Width and height both get screenWidth / 4, which makes square cells; for example, a
         // 1080-pixel-wide screen yields 270 x 270.
         holder.image.getLayoutParams().width = WeShopAlbumView.getActivity(this.albumView).screenWidth / 4;
         holder.image.getLayoutParams().height = WeShopAlbumView.getActivity(this.albumView).screenWidth / 4;
         holder.selectedIcon = (ImageView)view.findViewById(R.id.imgSelected);
         view.setTag(holder);
      }

      // Position 0 is always the camera slot, whatever id sits there, and its check mark is always
      // hidden.
      if(position == 0) {
         holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         holder.image.setImageResource(R.drawable.icon_shop_camera);
         holder.selectedIcon.setVisibility(View.GONE);
         holder.image.setOnClickListener(new CameraButtonListener(this));
      } else {
         holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // The id goes to the loader as a string key, and a new listener is made on every bind so
         // it captures this cell's current position and id.
         WeShopAlbumView.getActivity(this.albumView).resourceLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), id + "", holder.image, null, 0, 0, null, 5);
         holder.image.setOnClickListener(new AlbumItemToggleListener(this, holder, position, id));
         // For nonzero ids the check mark mirrors checked at the same position, so checked must be
         // at least as long as ids.
         if(id != 0) {
            if(((Boolean) WeShopAlbumView.getAlbumData(this.albumView).checked.get(position)).booleanValue()) {
               holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
               holder.selectedIcon.setVisibility(View.GONE);
            }
         }
      }

      return view;
   }
}
