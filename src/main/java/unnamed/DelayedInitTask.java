/*
 * A Runnable that clears the application's busy flag through MyApplication.setBusy when it runs.
 */
package unnamed;

import yxad.com.client2779769.MyApplication;

public final class DelayedInitTask implements Runnable {
   private MyApplication application;

   public DelayedInitTask(MyApplication application) {
      this.application = application;
   }

   @Override
   public final void run() {
      MyApplication.setBusy(this.application, false);
   }
}
