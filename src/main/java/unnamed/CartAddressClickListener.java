/*
 * Handles a tap on the cart's address area by running the cart info's address action through
 * ActionDispatcher, with the owning activity and no extra parameter.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartAddressClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView cartView;

  public CartAddressClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.runAction(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).addressAction, null);
  }
}
