/*
 * Holds a message text, empty when created, and an int type.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderCartView;

public final class OrderMessage
{
  String message;
  public int type;

  public OrderMessage(WeShopOrderCartView cartView)
  {
    this.message = "";
  }
}
