package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * Opens the option list when clicked.
 */
public final class OptionListClickListener implements View.OnClickListener {
    
    /** The user info view. */
    private WeShopUserInfoView userInfoView;

    /**
     * Instantiates a new option list click listener.
     *
     * @param infoView the info view
     */
    public OptionListClickListener(final WeShopUserInfoView infoView) {
        this.userInfoView = infoView;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {        
        Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView),
                OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // HideAccount is added only for "1" or "0". Any other value leaves the extra absent, so
        // the receiving activity sees its default. A null value from the view would throw here.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        // Results come back to onActivityResult with request code 60234, so a handler there must
        // check this same value.
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
    }
}
