package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
   private WeShopDetailPageView view;

   public AutoScrollRunnable(WeShopDetailPageView view) {
      this.view = view;
   }

   /**
    * Loop that must run off the UI thread until it is interrupted at destroy. Every 3 s it moves
    * the gallery one step and bounces between the ends.
    */
   public final void run() {
      while(true) {
         try {
            Thread.sleep(3000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
            return;
         }

         int i = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
         WeShopDetailPageView.setFlag(this.view, false);
         // The flag is used as the direction: true scrolls backward until position 0, false
         // scrolls forward until the last picture. With 4 pictures it flips at position 3.
         if(WeShopDetailPageView.isInitialized(this.view)) {
            WeShopDetailPageView.getGallery(this.view).scrollToPrevious();
            if(i <= 0) {
               WeShopDetailPageView.setInitialized(this.view, !WeShopDetailPageView.isInitialized(this.view));
            }
         } else {
            WeShopDetailPageView.getGallery(this.view).scrollToNext();
            if(i >= WeShopDetailPageView.getItemData(this.view).detail.pictures.size() - 1) {
               WeShopDetailPageView.setInitialized(this.view, !WeShopDetailPageView.isInitialized(this.view));
            }
         }
      }
   }
}
