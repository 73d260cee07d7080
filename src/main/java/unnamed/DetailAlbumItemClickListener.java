/*
 * Opens the full picture viewer from the detail page gallery. Any click, at any position, starts
 * AlbumActivity with the "isExtends" flag and every picture string of the item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.AlbumActivity;
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class DetailAlbumItemClickListener implements AdapterView.OnItemClickListener {
   private WeShopDetailPageView view;

   public DetailAlbumItemClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
      intent.putExtra("isExtends", true);
      // toArray with an empty String array returns a new String array sized to the list.
      intent.putExtra("piclist", (String[]) WeShopDetailPageView.getItemData(this.view).detail.pictures.toArray(new String[0]));
      WeShopDetailPageView.getActivity(this.view).startActivity(intent);
   }
}
