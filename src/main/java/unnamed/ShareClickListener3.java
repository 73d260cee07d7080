package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ShareActivity;
import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Starts ShareActivity with the item's title, the fixed text 'description' and the page's host
 * ActionItem. The first picture is added as ImageURL only when the picture list is non-empty;
 * otherwise the share screen gets no image extra.
 */
public final class ShareClickListener3 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShareClickListener3(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
		i.putExtra("Title",
				WeShopDetailPageView.getItemData(view).detail.title);
		if (WeShopDetailPageView.getItemData(view).detail.pictures
				.size() > 0) {
			i.putExtra(
					"ImageURL",
					(String) WeShopDetailPageView.getItemData(view).detail.pictures
							.get(0));
		}
		i.putExtra("Description", "description");
		i.putExtra("ActionItem", WeShopDetailPageView.getHost(view));
		WeShopDetailPageView.getActivity(view).startActivity(i);
	}
}
