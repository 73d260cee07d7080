/*
 * Background request behind the favorite button. Depending on the item's liked flag, it removes or
 * adds the favorite on the server and adjusts likeCount. It then posts a runnable to the page's
 * handler so the outcome is applied on the UI thread, with different runnables for error and
 * success responses. The object shown by FavoriteClickListener is dismissed when the request ends,
 * including after an exception.
 */
package unnamed;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class FavoriteRequestTask implements Runnable {
   final FavoriteClickListener outer;

   FavoriteRequestTask(FavoriteClickListener outer) {
      this.outer = outer;
   }

   public final void run() {
      try {
         if(WeShopDetailPageView.getItemData(this.outer.view).detail.liked) {
            RequestResult delResponse = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.outer.view), WeShopDetailPageView.getItemData(this.outer.view).detail.itemId, WeShopDetailPageView.getItemData(this.outer.view).detail.gid);
            // The count is changed before the response is checked, so it moves in both branches.
            // A failure shows the server's message; a success updates the like row.
            WeShopDetailPageView.getItemData(this.outer.view).detail.likeCount--;
            if(delResponse.response.error) {
               WeShopDetailPageView.getHandler(this.outer.view).post(new FavoriteAddSuccessRunnable(this, delResponse));
            } else {
               WeShopDetailPageView.getHandler(this.outer.view).post(new FavoriteRemoveSuccessRunnable(this, delResponse));
            }
         } else {
            BaseActivity base = WeShopDetailPageView.getActivity(this.outer.view);
            long itemId = WeShopDetailPageView.getItemData(this.outer.view).detail.itemId;
            long gid = WeShopDetailPageView.getItemData(this.outer.view).detail.gid;
            String path = UrlConfig.getBaseUrl(base, "");
            // The add request is built by hand: the base URL, the WsUserFavAdd path with the
            // configured extension, item id and gid as query values, then the common parameters.
            String url = path + "/weshop/item/WsUserFavAdd." + UrlConfig.extension + "?ItemId=" + itemId + "&gid=" + gid + UrlConfig.getCommonParams(base);
            RequestResult response = new RequestResult(HttpHelper.fetchJsonCached(base, url, 0, true, false));
            // As in the remove branch, the count rises before the error check, so a failed add
            // still raises it.
            WeShopDetailPageView.getItemData(this.outer.view).detail.likeCount++;
            if(response.response.error) {
               WeShopDetailPageView.getHandler(this.outer.view).post(new DetailRefreshRunnable(this, response));
            } else {
               WeShopDetailPageView.getHandler(this.outer.view).post(new DetailShowLikesRunnable(this, response));
            }
         }

         WeShopDetailPageView.getShopCart(this.outer.view).dismiss();
      } catch (Exception e) {
         // An exception still dismisses the object, but no runnable is posted, and likeCount stays
         // unchanged if the failure came before it was adjusted.
         WeShopDetailPageView.getShopCart(this.outer.view).dismiss();
         e.printStackTrace();
      }

   }
}
