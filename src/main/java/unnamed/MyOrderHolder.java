/*
 * A view holder for one MyOrderAdapter row, caching the shop name, good image, status,
 * description, price, count and two action buttons.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopMyOrderView;

public final class MyOrderHolder
{
  TextView shopName;
  ImageView goodImage;
  TextView statusText;
  TextView descText;
  TextView priceText;
  TextView numText;
  TextView button1;
  TextView button2;

  MyOrderHolder(WeShopMyOrderView orderView)
  {
  }
}
