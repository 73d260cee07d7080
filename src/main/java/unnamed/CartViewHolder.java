/*
 * Caches one cart row's views; a header row fills sellerName, totalPrice and messageEdit and a
 * goods row the rest, which CartAdapter tests to spot a mismatched layout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartViewHolder
{
  EditText messageEdit;
  TextView payTypeView;
  TextView priceView;
  TextView quantityView;
  TextView sellerName;
  TextView shippingTypeView;
  TextView skuView;
  TextView titleView;
  TextView totalPrice;
  LinearLayout discountLayout;
  CartViewHolder(WeShopOrderCartView cartView)
  {
  }
}
