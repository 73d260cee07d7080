/*
 * Click handler for the right cell of a ProductListAdapter row: it runs that product's action in
 * the adapter's activity, then marks the personal center view as refreshing.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class RightItemClickListener
  implements View.OnClickListener
{
  private ProductListAdapter adapter;
  private CategoryItem item;

  RightItemClickListener(ProductListAdapter paramWeShopPersonCenterProductListAdapter, CategoryItem paramCategoryItem)
  {
    this.adapter = paramWeShopPersonCenterProductListAdapter;
    this.item = paramCategoryItem;
  }

  public final void onClick(View paramView)
  {
	  ActionDispatcher.runAction(this.adapter.activity, this.item.action, null);
	  WeShopPersonalCenterView.setRefreshing(this.adapter.centerView, true);
  }
}
