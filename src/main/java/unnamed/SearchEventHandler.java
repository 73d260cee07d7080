/*
 * Touch callback for the shop home screen: it refreshes the activity's menu bar and, when the
 * search box holds nothing or only whitespace, collapses the box, drops its focus, clears hasMore
 * and hides the keyboard. Unlike SearchTouchListener it leaves the category popup alone.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class SearchEventHandler implements TouchCallback {
    private WeShopShopHomeView homeView;

    public SearchEventHandler(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onTouch(MotionEvent ev) {
        WeShopShopHomeView.getActivity(homeView).refreshMenuBar();
        // Prints the box text to standard output on every touch.
        System.out.println("search_et =="+WeShopShopHomeView.getSearchEditText(homeView).getText());
        // Trimming makes a box holding only spaces count as empty; any other text leaves the box
        // expanded.
        if ("".equals(WeShopShopHomeView.getSearchEditText(homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
            // The box shrinks and loses focus, and the keyboard is hidden.
            localLayoutParams2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(localLayoutParams2);
            WeShopShopHomeView.getSearchEditText(homeView).setFocusable(false);
            WeShopShopHomeView.setHasMore(homeView, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
