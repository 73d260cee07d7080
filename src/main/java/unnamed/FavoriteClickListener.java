/*
 * Starts a favorite toggle when tapped. Only when a network connection is available does it show
 * the object returned by getShopCart and start FavoriteRequestTask on a new thread. The task
 * dismisses that object when it finishes. Offline taps do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class FavoriteClickListener implements OnClickListener {
   final WeShopDetailPageView view;

   public FavoriteClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      if(DisplayUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.view))) {
         WeShopDetailPageView.getShopCart(this.view).show();
         Thread thread = new Thread(new FavoriteRequestTask(this));
         thread.start();
      }
   }
}
