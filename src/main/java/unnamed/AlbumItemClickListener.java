/*
 * Opens one album from the cover list. It clears the activity's content area and places a
 * full-size WeShopAlbumView there. The view is initialised with the album at the stored position
 * and the cover view's current selection, so earlier picks carry over.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import yxad.com.client2779769.view.WeShopAlbumCoverView;
import yxad.com.client2779769.view.WeShopAlbumView;

final class AlbumItemClickListener implements OnClickListener {
   private AlbumCoverAdapter holder;
   private int position;

   AlbumItemClickListener(AlbumCoverAdapter holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   public final void onClick(View v) {
      holder.activity.contentLayout.removeAllViews();
      LinearLayout.LayoutParams info = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      WeShopAlbumView layout = new WeShopAlbumView(holder.activity);
      layout.setLayoutParams(info);
      // The position is fixed when the listener is created, so it must still index albums at click
      // time.
      layout.init(holder.activity, (AlbumInfo)holder.albums.get(this.position), WeShopAlbumCoverView.getSelectedPics(holder.coverView));
      holder.activity.contentLayout.addView(layout);
   }
}
