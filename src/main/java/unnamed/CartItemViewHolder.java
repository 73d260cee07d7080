/*
 * Holds the widgets of one cart list row, so a reused row can be filled again without looking up
 * its children.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopCartView;

public final class CartItemViewHolder {
    ImageView checkIcon;
    ImageView thumbnail;
    LinearLayout itemLayout;
    LinearLayout rowLayout;
    TextView countText;
    TextView priceText;
    TextView statusText;
    TextView subtotalText;
    TextView titleText;
    TextView hintText;
    TextView totalText;

    /**
     * The cart view argument is not stored, and every field stays null until it is assigned.
     */
    CartItemViewHolder(WeShopCartView view) {

    }
}
