package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * Dismisses the dialog when clicked.
 */
public final class DismissDialogListener8 implements
        DialogInterface.OnClickListener {

    /**
     * Instantiates a new dismiss dialog listener8.
     *
     * @param infoView the info view
     */
    public DismissDialogListener8(final WeShopUserInfoView infoView) {
    }
    
    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Acts the same for any button index. The constructor keeps no reference to the view, so
        // this only closes the dialog that fired.
        dialog.dismiss();
    }
}
