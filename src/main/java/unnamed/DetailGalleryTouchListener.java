package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Picture gallery of the goods page: down or move marks the gallery touched (the page's
 * flag) and up clears it; returning false lets the gallery still handle the event.
 */
public final class DetailGalleryTouchListener implements View.OnTouchListener {
	private WeShopDetailPageView view;

	public DetailGalleryTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			WeShopDetailPageView.setFlag(view, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			WeShopDetailPageView.setFlag(view, false);
		}
		return false;
	}
}
