/*
 * Handles the notice dialog's positive button. It records the notice ID and check date in
 * preferences, then opens the download URL in a viewer app when one was given. With an empty URL
 * only the preferences change, which matches the not-remind label that UpdatePromptRunnable shows
 * in that case.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import yxad.com.client2779769.main;

final class UpdateClickListener implements DialogInterface.OnClickListener {
    /**
     * A reference to the original UpdatePromptRunnable instance.
     */
    private UpdatePromptRunnable owner;

    /**
     * Constructor.
     */
    UpdateClickListener(UpdatePromptRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Update the preferences.
        main.prefs().putString("NotifyLastID", owner.lastId);
        main.prefs().putString("NotifyLastCheckDate", owner.lastCheckDate);
        if(!owner.downloadUrl.equals(""))
        {
            // Open the browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.downloadUrl));
            owner.activity.startActivity(intent);
        }
    }
}
