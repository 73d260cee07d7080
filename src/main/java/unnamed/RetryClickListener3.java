/*
 * Retry button of the fetch error dialog. It shows the grid's progress dialog again, because
 * FetchDataTask dismissed it on the error, then reruns the grid's fetch task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridView;

final class RetryClickListener3 implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogTask errorTask;

    RetryClickListener3(ErrorDialogTask errordialogtask) {
        errorTask = errordialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getProgressDialog(errorTask.fetchTask.grid).show();
        (new Thread(CListGridView.getFetchTask(errorTask.fetchTask.grid))).start();
    }
}
