/*
 * UI runnable that shows the load exception's message in a prompt dialog. Its retry button is
 * handled by RetryErrorListener and its close button by CloseErrorListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import yxad.com.client2779769.R;

final class LoadErrorDialogTask implements Runnable {
    final LoadContentTask loadTask;
	private Exception error;

	LoadErrorDialogTask(LoadContentTask task, Exception ex){
        loadTask = task;
        error = ex;
     }
	
	@Override
	public final void run() {
		try{
		              new AlertDialog.Builder(loadTask.contentView.context)
		              .setIcon(R.drawable.icon32x32)
		              .setTitle(R.string.prompt)
		              .setMessage(error.getMessage())
                      .setPositiveButton(R.string.retry, new RetryErrorListener(this))
                      .setNegativeButton(R.string.close, new CloseErrorListener(this))
		              .show();
			     }
		   catch(Exception ebx)
		   {
			  // If the dialog cannot be shown, the same message falls back to a long toast.
			  Toast.makeText(loadTask.contentView.context, error.getMessage(), Toast.LENGTH_LONG).show();
		   }
		}
}
