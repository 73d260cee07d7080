/*
 * A plain holder of package-visible text, image, layout and divider view references, with no
 * behaviour of its own. Whatever code uses it sets and reads the fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class UserCardViewHolder
{
  TextView titleView;
  TextView subtitleView;
  TextView countView;
  TextView priceView;
  LayoutImageView banner;
  RoundImageView avatar;
  ImageView icon;
  LinearLayout container;
  View divider;
  
  UserCardViewHolder(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {

  }
}
