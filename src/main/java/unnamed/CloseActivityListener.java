/*
 * Close button of the load error dialog. It finishes the activity of the ActionView, reached
 * through the error runnable and its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.ActionView;

final class CloseActivityListener implements DialogInterface.OnClickListener
{
    private ActionErrorDialogRunnable errorRunnable;

    CloseActivityListener(ActionErrorDialogRunnable argJ)
    {
        this.errorRunnable = argJ;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ActionView.getActivity(errorRunnable.loadRunnable.actionView).finish();
    }
}
