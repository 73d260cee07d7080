/*
 * Shows the error dialog for a failed SearchTask with the exception message as its text. Retry
 * restarts the load task and close finishes the activity. Any exception while building or showing
 * the dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListFullView;

final class SearchErrorPoster implements Runnable {
	private Exception error;
	final SearchTask task;
	SearchErrorPoster(SearchTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	/**
	 * 当界面产生错误时,显示错误信息让用户选择.
	 */
	public final void run() {
		try {
			new AlertDialog.Builder(CListFullView.getActivity(task.view)).
			setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt).
			setMessage(error.getMessage()).
			setPositiveButton(
				R.string.retry,
				new ErrorRetryListener2(this))
			.setNegativeButton(
				R.string.close,
				new ErrorCloseListener2(this))
			.show();
		} catch (Exception e) {
		}
	}
}
