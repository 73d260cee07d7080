/*
 * Opens the item detail's link through ActionDispatcher when a network connection is available.
 * Without one, the click does nothing and no message is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ConditionalLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ConditionalLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (DisplayUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.runAction(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getItemData(view).detail.link, null);
		}
	}
}
