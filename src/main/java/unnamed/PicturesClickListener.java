package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Opens BaseActivity for the item's pictures. It passes the picture urls as the Pictures extra
 * and, as the ActionItem extra, a new ActionItem whose actionType is set to 200002; no other
 * ActionItem field is set.
 */
public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public PicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view),
				BaseActivity.class);
		intent.putExtra("Pictures",
				WeShopDetailPageView.getItemData(view).pictureUrls);
		ActionItem aitem = new ActionItem();
		aitem.actionType = 200002;
		intent.putExtra("ActionItem", aitem);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
