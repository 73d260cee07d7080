/*
 * UI-thread task posted when a fetch throws. It shows an alert with the exception's message and
 * two buttons, retry and close. Both buttons reach the grid through fetchTask.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGridView;

final class ErrorDialogTask implements Runnable {
    final FetchDataTask fetchTask;
    private Exception exception;

    ErrorDialogTask(FetchDataTask fetchdatatask, Exception exception1) {
        fetchTask = fetchdatatask;
        exception = exception1;
    }

    public final void run() {
        // Any failure while building or showing the dialog is swallowed.
        try {
            (new AlertDialog.Builder(CListGridView.getActivity(fetchTask.grid))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener3(this)).setNegativeButton(R.string.close, new CloseClickListener2(this)).show();
            return;
        } catch (Exception exception1) {
            return;
        }
    }
}
