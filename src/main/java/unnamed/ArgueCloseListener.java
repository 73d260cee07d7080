/*
 * Closes the argue screen when its close control is tapped, by finishing the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.WeShopArgueActivity;

public final class ArgueCloseListener implements View.OnClickListener {
   private WeShopArgueActivity activity;

   public ArgueCloseListener(WeShopArgueActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
