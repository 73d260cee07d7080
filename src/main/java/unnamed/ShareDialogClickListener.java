/*
 * Dialog click listener whose constructor stores nothing and whose onClick performs no action when
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.ShareActivity;

public final class ShareDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public ShareDialogClickListener(ShareActivity context) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
