/*
 * Holds the left and right product of one shop home row; ShopHomeAdapter reads both.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ProductPair
{
  public CategoryItem leftProduct;
  public CategoryItem rightProduct;
  
  public ProductPair(final WeShopShopHomeView paramWeShopShopHomeView)
  {
	  
  }
}
