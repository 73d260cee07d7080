package unnamed;

import android.content.DialogInterface;

/**
 * Retry on the load error dialog: shows the progress dialog and loads the content again.
 */
final class RetryErrorListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask task;

	RetryErrorListener(LoadErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.loadTask.contentView.progressDialog.show();
		new Thread(task.loadTask.contentView.loadContent).start();
	}
}
