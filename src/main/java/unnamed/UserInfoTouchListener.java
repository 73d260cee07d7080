/*
 * Drives a pull-down panel on the user info page from touch events, using the offset of the view's
 * scroll view, which is negative while pulled. During a move it shows the panel once the offset
 * passes -100 and drags the content layout's top margin. On up or cancel it starts a
 * ProgressAsyncTask to animate the margin back. It always returns false, so the touched view still
 * handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView view;
	
	public UserInfoTouchListener(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// On release, a pull past -100 opens the panel, and anything less
		// hides it.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopUserInfoView.getScrollView(view).offset < -100)
				WeShopUserInfoView.openPanel(view);
			else
				WeShopUserInfoView.getPanelView(view).setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) WeShopUserInfoView
				.getContentLayout(view).getLayoutParams();
		// While pulling, the top margin follows half the offset, for
		// example 300 px at density 2.0 with offset -80 gives a margin of -260.
		if ((WeShopUserInfoView.getScrollView(view).offset < 0)
				&& (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			if (WeShopUserInfoView.getScrollView(view).offset < -100)
				WeShopUserInfoView.getPanelView(view).setVisibility(View.VISIBLE);
			contentParams.setMargins(
					0,
					-(DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view), 150.0F) + WeShopUserInfoView
							.getScrollView(view).offset / 2), 0, 0);
			WeShopUserInfoView.getContentLayout(view).setLayoutParams(contentParams);
		} else if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
				|| (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
			// i is 150 dp in pixels minus the size of the current top margin. At density 2.0 with
			// a margin of -260 this gives 300 - 260 = 40, which is passed to ProgressAsyncTask
			// along with -10.
			int i = DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view), 150.0F)
					- Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView
							.getContentLayout(view).getLayoutParams()).topMargin);
			new ProgressAsyncTask(view).execute(
					new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });
		}
		return false;
	}
}
