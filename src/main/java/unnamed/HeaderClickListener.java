package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopShopHomeView;

/**
 * The "all categories" row on top of the category list: closes the list and shows the goods of
 * every category, without a keyword.
 */
final class HeaderClickListener implements View.OnClickListener {
	private ClassifyPopupView owner;

	HeaderClickListener(ClassifyPopupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.hide();
		WeShopShopHomeView.getSearchEditText(owner.homeView).setText("");
		WeShopShopHomeView.getCategoryLabel(owner.homeView).setText(R.string.allclassify);
		WeShopShopHomeView.setCategory(owner.homeView, "");
		WeShopShopHomeView.setCategoryId(owner.homeView, 0L);
		WeShopShopHomeView.setKeywords(owner.homeView, "");
		owner.homeView.startSearch(0L, "", "");
	}
}
