/*
 * Switches the detail page to tab 2 when clicked; the tab switching itself happens in the page
 * view's setTab.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class DetailTabTwoListener implements OnClickListener {
   private WeShopDetailPageView view;

   public DetailTabTwoListener(WeShopDetailPageView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.setTab(2);
   }
}
