/*
 * Retry button of the load error dialog. It shows the progress dialog and starts the view's load
 * runnable on a new thread, and that runnable dismisses the dialog when it ends.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.ActionView;

final class RetryLoadListener implements DialogInterface.OnClickListener
{
    private ActionErrorDialogRunnable errorRunnable;

    RetryLoadListener(ActionErrorDialogRunnable argJ)
    {
        this.errorRunnable = argJ;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ActionView.getProgressDialog(errorRunnable.loadRunnable.actionView).show();
        new Thread(ActionView.getLoadRunnable(errorRunnable.loadRunnable.actionView)).start();
    }
}
