package unnamed;

import android.content.DialogInterface;

/**
 * Close on the load error dialog: leaves the content page.
 */
final class CloseErrorListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask task;

	CloseErrorListener(LoadErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.loadTask.contentView.context.finish();
	}
}
