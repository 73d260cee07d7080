/*
 * Returns from the order view to the main activity. CLEAR_TOP finishes any activities above an
 * existing main instance, and SINGLE_TOP delivers the intent to that instance instead of creating
 * a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;
import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OpenMainFromOrderButtonListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public OpenMainFromOrderButtonListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
  }
}
