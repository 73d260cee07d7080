/*
 * Starts a shop search when the keyboard's search action fires in the search box. It resets paging
 * and flags, hides the keyboard, passes the box text as keywords to startSearch, then clears the
 * keywords and collapses and unfocuses the emptied box.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView homeView;

    public SearchEditorActionListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        // Other actions are ignored.
        if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
            // The searching flag is cleared later by SearchSuccessTask when it updates an existing
            // adapter.
            WeShopShopHomeView.setSearching(homeView, true);
            WeShopShopHomeView.setHasMore(homeView, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Page 0 is what SearchRequestTask sends as CurrentPage, so the new search does not
            // continue the previous paging.
            WeShopShopHomeView.setCurrentPage(homeView,0);
            if(!WeShopShopHomeView.getSearchEditText(homeView).getText().equals(""))
                WeShopShopHomeView.setKeywords(homeView, WeShopShopHomeView.getSearchEditText(homeView).getText().toString());
            else
                WeShopShopHomeView.setKeywords(homeView,"");
            homeView.startSearch(WeShopShopHomeView.getCategoryId(homeView), "",WeShopShopHomeView.getSearchTag(homeView));
            // The keywords are reset only after startSearch has been given them.
            WeShopShopHomeView.setKeywords(homeView, "");

            RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
            // The box collapses back to its compact width once the search is
            // sent.
            localLayoutParams2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEditText(homeView).setText("");
            WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(localLayoutParams2);
            WeShopShopHomeView.getSearchEditText(homeView).setFocusable(false);
        }
        // Returning false leaves the action unconsumed.
        return false;
    }
}
