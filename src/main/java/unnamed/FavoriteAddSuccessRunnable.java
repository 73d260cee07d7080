/*
 * Posted to the UI thread when a request to remove a favorite returns an error; it shows the
 * server's message in a prompt dialog on the detail page.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class FavoriteAddSuccessRunnable implements Runnable {
   private FavoriteRequestTask task;
   private RequestResult result;

   FavoriteAddSuccessRunnable(FavoriteRequestTask task, RequestResult result) {
      this.task = task;
      this.result = result;
   }

   public final void run() {
      WeShopDetailPageView.showPromptDialog(this.task.outer.view, WeShopDetailPageView.getActivity(this.task.outer.view), this.result.response.message);
   }
}
