package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import yxad.com.client2779769.view.WeShopAlbumCoverView;
import yxad.com.client2779769.view.WeShopAlbumView;

public final class AlbumSelectClickListener implements OnClickListener {
   private WeShopAlbumView albumView;

   public AlbumSelectClickListener(WeShopAlbumView albumView) {
      this.albumView = albumView;
   }

   /**
    * Replaces the content area with the cover list and hands over the current selection, so picks
    * made so far carry over; init also switches the header title to the album prompt.
    */
   public final void onClick(View v) {
      WeShopAlbumView.getActivity(this.albumView).contentLayout.removeAllViews();
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      WeShopAlbumCoverView view = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.albumView));
      view.setLayoutParams(params);
      view.init(WeShopAlbumView.getActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
      WeShopAlbumView.getActivity(this.albumView).contentLayout.addView(view);
   }
}
