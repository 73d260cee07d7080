/*
 * Supplies a gallery with one ImageView per grid item, sized to the gallery's image width and
 * height, loads each image through the activity's resource loader and makes each image open its
 * item on click.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.CListGalleryView;

public final class GalleryListAdapter extends BaseAdapter {
   final CListGalleryView gallery;


   /**
    * List returned by getGridItems at construction; getCount and getItem index into it, and the
    * position doubles as the item id.
    */
   ArrayList items;
   private BaseActivity activity;


   GalleryListAdapter(CListGalleryView gallery, BaseActivity activity) {
      super();
      this.gallery = gallery;
      this.items = CListGalleryView.getGridItems(gallery);
      this.activity = activity;
   }


   public final int getCount() {
      return items.size();
   }


   public final Object getItem(int position) {
      return items.get(position);
   }


   public final long getItemId(int position) {
      return position;
   }


   public final View getView(int position, View convertView, ViewGroup parent) {
      ImageView iv = null;


      if (convertView == null) {



         GridItem item = (GridItem) items.get(position);
         // A null item returns null before any view is built.
         if(item == null) {
            return iv;
         }

         iv = new ImageView(activity);

         iv.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)));

         iv.setAdjustViewBounds(false);

         // CENTER scaling with fixed bounds shows the image unscaled in a frame of the gallery's
         // image size, so the URL below requests that same size.
         iv.setScaleType(ImageView.ScaleType.CENTER);
       
      } else {
         iv = (ImageView) convertView;
       
      }


      GridItem item = (GridItem) items.get(position);

            this.activity.resourceLoader.loadImage(
            				this.activity,
    								ApiClient.getImageUrl(this.activity, item.imageUrl,
    										CListGalleryView.getImageWidth(this.gallery),
    										CListGalleryView.getImageHeight(this.gallery)),
    								iv, this.activity.iconBitmap,
    								CListGalleryView.getImageWidth(this.gallery),
    								CListGalleryView.getImageHeight(this.gallery), null, 0);


      iv.setClickable(true);

      // A new listener is set on every bind, so a recycled view opens the item now at its
      // position, not the one it first showed.
      iv.setOnClickListener(new GalleryItemClickListener(this, item));


      return iv;
   }


}
