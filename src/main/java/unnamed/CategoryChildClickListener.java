/*
 * Click handler for one child row of the category popup: it hides the popup, then starts a new
 * search in the shop home view limited to that child's category.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopShopHomeView;

final class CategoryChildClickListener
  implements View.OnClickListener
{
	private ShopCategoryAdapter adapter;
	private ClassifyChild child;

	CategoryChildClickListener(ShopCategoryAdapter paramWeShopShopCategoryAdapter, ClassifyChild paramClassifyChild)
	{
		this.adapter = paramWeShopShopCategoryAdapter;
		this.child = paramClassifyChild;
	}
	
	public final void onClick(View paramView)
	{
		this.adapter.owner.hide();
		// The search box text and the stored keywords are cleared before the category is set, so
		// the search uses the category alone and passes empty strings for its other two arguments.
		WeShopShopHomeView.getSearchEditText(this.adapter.owner.homeView).setText("");
		WeShopShopHomeView.setCategoryId(this.adapter.owner.homeView, this.child.categoryId);
		WeShopShopHomeView.setKeywords(this.adapter.owner.homeView, "");
		this.adapter.owner.homeView.startSearch(WeShopShopHomeView.getCategoryId(this.adapter.owner.homeView), "", "");
	}
}
