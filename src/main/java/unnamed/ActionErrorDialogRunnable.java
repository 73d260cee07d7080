/*
 * Posted by ActionLoadRunnable when loading throws. It shows an alert with the exception's
 * message, a retry button that restarts the load and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

final class ActionErrorDialogRunnable implements Runnable
{
    final ActionLoadRunnable loadRunnable;
    private Exception exception;

    ActionErrorDialogRunnable(ActionLoadRunnable argH, Exception argE)
    {
        this.loadRunnable = argH;
        this.exception = argE;
    }

    @Override
    public final void run()
    {
        try
        {
            var builder = new AlertDialog.Builder(ActionView.getActivity(loadRunnable.actionView));
            builder.setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(exception.getMessage())
                    .setPositiveButton(R.string.retry, new RetryLoadListener(this))
                    .setNegativeButton(R.string.close, new CloseActivityListener(this))
                    .show();
            // Loaded is only set once the dialog has been shown. If building or showing throws,
            // the catch leaves the flag as it was.
            ActionView.setLoaded(loadRunnable.actionView,true);
        }
        catch (Exception ignored)
        {

        }
    }
}
