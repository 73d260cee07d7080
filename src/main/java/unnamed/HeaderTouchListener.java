package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class HeaderTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public HeaderTouchListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view1, MotionEvent event) {
        // Releasing after pulling more than 100 past the top starts a
        // refresh; any other release hides the hint.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopPersonalCenterView.getPullScrollView(this.view).offset < -100) {
                WeShopPersonalCenterView.startRefresh(this.view);
            } else {
                WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams();
        // A negative offset means a pull-down. With 150dp = 300px and
        // offset -60, the top margin becomes -(300 - 30) = -270.
        if (WeShopPersonalCenterView.getPullScrollView(this.view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopPersonalCenterView.getPullScrollView(this.view).offset < -100) {
                WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
            }
            // pull the header down by half of the drag distance
            layoutParams.setMargins(0, -(DisplayUtil.dip2px(WeShopPersonalCenterView.getActivity(this.view), 150.0f) + (WeShopPersonalCenterView.getPullScrollView(this.view).offset / 2)), 0, 0);
            WeShopPersonalCenterView.getHeaderView(this.view).setLayoutParams(layoutParams);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On ACTION_UP or ACTION_CANCEL, the header animates back by its visible part in
            // steps of -10. A margin of -270 with 300px gives 30.
            new HeaderScrollAnimator(this.view).execute(new Integer[]{Integer.valueOf(DisplayUtil.dip2px(WeShopPersonalCenterView.getActivity(this.view), 150.0f) - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams()).topMargin)), Integer.valueOf(-10)});
        }
        // Returning false leaves the event for the scroll view to handle as well.
        return false;
    }
}
