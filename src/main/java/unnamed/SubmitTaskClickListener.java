package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * Starts the task for action 262 when clicked.
 */
public final class SubmitTaskClickListener implements View.OnClickListener {
    
    /** The user info view. */
    private WeShopUserInfoView userInfoView;

    /**
     * Instantiates a new submit task click listener.
     *
     * @param infoView the info view
     */
    public SubmitTaskClickListener(final WeShopUserInfoView infoView) {
        this.userInfoView = infoView;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {        
        // Built fresh on each click with only the action code set and params left unset. Unlike
        // the filter listeners, this does not update the view's own action code.
        ActionItem ai = new ActionItem();
        ai.actionType = 262;
        new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(userInfoView), ai, 1, null,
                null, null).execute();
    }
}
