/*
 * Shipping text for one cart group, matched to quotes by itemId.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderCartView;

public final class ShippingEntry
{
  public int itemId;
  public String price;
  public String priceLabel;

  public ShippingEntry(WeShopOrderCartView cartView)
  {
  }
}
