/*
 * Shows a notice or update dialog on the activity, with button labels that depend on whether a
 * download URL was given. The positive button's UpdateClickListener reads the final
 * package-visible fields. The negative button only dismisses, leaving the stored notice ID and
 * date unchanged.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class UpdatePromptRunnable implements Runnable
{

    /**
     * A reference to the original MainActivity.
     */
    final main activity;

    /**
     * The download URL.
     */
    final String downloadUrl;

    /**
     * The dialog's message.
     */
    private String message;
    
    /**
     * The ID of the last notice.
     */
    final String lastId;

    /**
     * The last check date.
     */
    final String lastCheckDate;

    /**
     * Constructor.
     */
    public UpdatePromptRunnable(main activity, String downloadUrl, String message, String lastId, String lastCheckDate) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.message = message;
        this.lastId = lastId;
        this.lastCheckDate = lastCheckDate;
    }
    @Override
    public void run() {
        String s = activity.getString(R.string.update);
        String t = activity.getString(R.string.later);
        // An empty URL makes this a plain notice: the buttons become not-remind and remind-later,
        // and a positive click only saves the ID and date. downloadUrl must be non-null, since
        // equals is called on it.
        if(downloadUrl.equals(""))
        {
        	s = activity.getString(R.string.notremind);
        	t = activity.getString(R.string.laterremind);
        }
        // Show the dialog.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.notice).setMessage(message)
                .setPositiveButton(s, new UpdateClickListener(this))
                .setNegativeButton(t, new DialogDismissListener()).show();
    }
}
