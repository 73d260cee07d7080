/*
 * Holds the views of one shop_home_list_item row, including the image container layouts whose
 * heights ShopHomeAdapter sets. The adapter fills these fields once per inflated row and keeps the
 * holder in the tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ShopHomeViewHolder
{
  TextView leftInfo;
  TextView leftPrice;
  LinearLayout leftLayout;
  ImageView leftIv;
  RelativeLayout leftIvLayout;
  TextView rightInfo;
  TextView rightPrice;
  LinearLayout rightLayout;
  ImageView rightIv;
  RelativeLayout rightIvLayout;
  
  ShopHomeViewHolder(WeShopShopHomeView paramWeShopShopHomeView)
  {

  }
}
