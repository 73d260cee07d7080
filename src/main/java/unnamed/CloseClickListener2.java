/*
 * Dialog button handler that finishes the activity of the grid reached through the error task's
 * fetch task, so choosing close leaves that screen.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridView;

final class CloseClickListener2 implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogTask errorTask;

    CloseClickListener2(ErrorDialogTask errordialogtask) {
        errorTask = errordialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getActivity(errorTask.fetchTask.grid).finish();
    }
}
