package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * Loads the list with FilterType=8 when clicked.
 */
public final class Filter8ClickListener implements View.OnClickListener {
    
    /** The user info view. */
    private WeShopUserInfoView userInfoView;

    /**
     * Instantiates a new filter8 click listener.
     *
     * @param infoView the info view
     */
    public Filter8ClickListener(final WeShopUserInfoView infoView) {
        this.userInfoView = infoView;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {        
        // The view's action code is set to 232 along with the item's, keeping the two in step.
        // Only the FilterType value differs between the sibling filter listeners.
        ActionItem ai = new ActionItem();
        ai.actionType = 232;
        WeShopUserInfoView.setActionCode(userInfoView, 232);
        // Passed without a leading '&', unlike the homepage params.
        ai.actionParam = "FilterType=8";
        new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), ai, 1, null, null, null)
                .execute();
    }
}
