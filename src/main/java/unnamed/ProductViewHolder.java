/*
 * Holds the views of one product_list_item row. ProductListAdapter fills these fields once per
 * inflated row and keeps the holder in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class ProductViewHolder
{
  LinearLayout leftLayout;
  ImageView leftImage;
  TextView leftInfo;
  TextView leftPrice;
  LinearLayout rightLayout;
  ImageView rightImage;
  TextView rightInfo;
  TextView rightPrice;
  
  ProductViewHolder(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
  
  }
}
