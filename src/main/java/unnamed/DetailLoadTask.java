/*
 * When the detail page resumes, it starts up to two AsyncTasks. One refreshes the cart count, but
 * only when the cart text view exists and the shop uses a cart. The other checks login, but only
 * while the application's login flag is false. Each task is stored on the page view before it
 * runs.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class DetailLoadTask implements ActionListener {
   private WeShopDetailPageView view;
   private DetailConfig config;

   public DetailLoadTask(WeShopDetailPageView view, DetailConfig config) {
      this.view = view;
      this.config = config;
   }

   @Override
   public final void onResume() {
      if(WeShopDetailPageView.getCartCountText(view) != null && this.config.shop.useShopCart) {
         WeShopDetailPageView.setCartState(view, new CartCountTask(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getCartCountText(view), null));
         if(Build.VERSION.SDK_INT >= 11) {
            // From API 11 the task runs on its own pool of 3 to 100 threads. Calling shutdown
            // right after lets the queued task finish but accepts no more work, so the pool ends
            // once it is done.
            ThreadPoolExecutor cartPool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            WeShopDetailPageView.getCartState(view).executeOnExecutor(cartPool);
            cartPool.shutdown();
         } else {
            // Older platforms call execute() and use the default executor.
            WeShopDetailPageView.getCartState(view).execute();
         }
      }

      // loginChecked is a static flag on the application class, so once it is true this step is
      // skipped on every later resume.
      if(!MyApplication.loginChecked) {
         WeShopDetailPageView.setPriceHelper(view, new LoginCheckTask(WeShopDetailPageView.getActivity(view)));
         if(Build.VERSION.SDK_INT >= 11) {
            ThreadPoolExecutor loginPool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            WeShopDetailPageView.getPriceHelper(view).executeOnExecutor(loginPool);
            loginPool.shutdown();
         } else {
            WeShopDetailPageView.getPriceHelper(view).execute();
         }
      }

   }
}
