/*
 * Brings the main activity to the front from the order view. With CLEAR_TOP plus SINGLE_TOP, an
 * existing main instance is reused and everything stacked above it is finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;
import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OpenMainFromOrderListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public OpenMainFromOrderListener(WeShopMyOrderView orderView)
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
