/*
 * Touch listener that refreshes the menu bar and hides the category popup on every touch, and,
 * when the search box is empty or all whitespace, collapses the box, drops its focus, clears
 * hasMore and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class SearchTouchListener2 implements View.OnTouchListener {
    private WeShopShopHomeView homeView;

    public SearchTouchListener2(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final boolean onTouch(View arg0, MotionEvent arg1) {
        WeShopShopHomeView.getActivity(homeView).refreshMenuBar();
        WeShopShopHomeView.getClassifyPopup(homeView).hide();
        // Trimming makes whitespace-only text count as empty; real text keeps the box as it is.
        if ("".equals(WeShopShopHomeView.getSearchEditText(homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
            // The box shrinks and loses focus, and the keyboard is hidden.
            localLayoutParams2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(localLayoutParams2);
            WeShopShopHomeView.getSearchEditText(homeView).setFocusable(false);
            WeShopShopHomeView.setHasMore(homeView, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returns false so the touched view still handles the event itself.
        return false;
    }
}
