package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

/**
 * Runs on the cart view's handler after the server deleted a row: slides the row out, and
 * CartRemoveAnimationListener then drops it from the list.
 */
final class CartRemoveRunnable implements Runnable {
	final CartDeleteRequestRunnable request;

	CartRemoveRunnable(CartDeleteRequestRunnable request) {
		this.request = request;
	}

	@Override
	public final void run() {
		CartRemoveAnimationListener listener = new CartRemoveAnimationListener(this);
		ListView listView = (ListView) this.request.listener.delete.adapter.shopCartView.findViewById(yxad.com.client2779769.R.id.lvGoods);
		View row = null;
		if (listView != null) {
			row = listView.getChildAt(this.request.listener.delete.position - listView.getFirstVisiblePosition());
		}
		// A row that is not on screen has nothing to animate and is removed at once.
		if (row == null) {
			listener.onAnimationEnd(null);
			return;
		}
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F,
				Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(listener);
		row.startAnimation(animation);
	}
}
