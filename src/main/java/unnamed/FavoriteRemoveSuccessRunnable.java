/*
 * Runs on the UI thread after a favorite was removed. It refreshes the like and favorite displays,
 * shows the unliked icon, clears the liked flag and drops the matching entry from the likers list.
 * It then rebuilds or hides the likers grid.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class FavoriteRemoveSuccessRunnable implements Runnable {
   private FavoriteRequestTask task;
   private RequestResult result;

   FavoriteRemoveSuccessRunnable(FavoriteRequestTask task, RequestResult result) {
      this.task = task;
      this.result = result;
   }

   public final void run() {
      WeShopDetailPageView.updateLikeAndFav(this.task.outer.view);
      WeShopDetailPageView.getLikeImage(this.task.outer.view).setImageResource(R.drawable.icon_unlike);
      WeShopDetailPageView.getItemData(this.task.outer.view).detail.liked = false;

      // Scans from the end and removes only the first entry whose itemId equals the response
      // item's.
      for(int i = WeShopDetailPageView.getItemData(this.task.outer.view).detail.likers.size() - 1; i >= 0; --i) {
         if(((FavoriteItem) WeShopDetailPageView.getItemData(this.task.outer.view).detail.likers.get(i)).itemId == this.result.item.itemId) {
            WeShopDetailPageView.getItemData(this.task.outer.view).detail.likers.remove(i);
            break;
         }
      }

      if(WeShopDetailPageView.getItemData(this.task.outer.view).detail.likers.size() > 0) {
         // More than six likes shows the "more" row. The request task has already lowered
         // likeCount, so 7 likes before removal gives 6 here and hides the row.
         if(WeShopDetailPageView.getItemData(this.task.outer.view).detail.likeCount > 6) {
            WeShopDetailPageView.getMoreFavLayout(this.task.outer.view).setVisibility(View.VISIBLE);
         } else {
            WeShopDetailPageView.getMoreFavLayout(this.task.outer.view).setVisibility(View.GONE);
         }

         // A new adapter over the updated likers list replaces the old one instead of notifying
         // it.
         WeShopDetailPageView.setFavAdapter(this.task.outer.view, new ThumbnailAdapter(this.task.outer.view, WeShopDetailPageView.getItemData(this.task.outer.view).detail.likers));
         WeShopDetailPageView.getFavGridView(this.task.outer.view).setAdapter(WeShopDetailPageView.getFavAdapter(this.task.outer.view));
      } else {
         // With no likers left, the grid becomes invisible and its whole section is removed from
         // the layout.
         WeShopDetailPageView.getFavGridView(this.task.outer.view).setVisibility(View.INVISIBLE);
         WeShopDetailPageView.getFavLayout(this.task.outer.view).setVisibility(View.GONE);
      }

   }
}
