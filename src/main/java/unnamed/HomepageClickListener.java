package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * Opens the homepage of the given user when clicked.
 */
public final class HomepageClickListener implements View.OnClickListener {
    
    /** The user info view. */
    private WeShopUserInfoView userInfoView;
    
    /** The user data. */
    private DynamicItem userData;

    /**
     * Instantiates a new homepage click listener.
     *
     * @param infoView the info view
     * @param userProfile the user profile
     */
    public HomepageClickListener(final WeShopUserInfoView infoView,
            final DynamicItem userProfile) {
        this.userInfoView = infoView;
        this.userData = userProfile;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {        
        // Uses the same action code 200009 that AvatarLoadRunnable sets on the view.
        final ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        // Built as a fragment with a leading '&', so uid 42 gives "&hpUid=42". userData.userInfo
        // must be non-null when the click happens.
        actionItem.actionParam = "&hpUid=" + userData.user.userId;
        ActionDispatcher.runAction(WeShopUserInfoView.getActivity(userInfoView),
                actionItem, null);
    }
}
