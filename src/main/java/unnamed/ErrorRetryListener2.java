/*
 * Positive-button handler of the error dialog. It retries by running the list view's load task
 * again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListFullView;

 final class ErrorRetryListener2 implements
		DialogInterface.OnClickListener {

	private SearchErrorPoster poster;

	ErrorRetryListener2(SearchErrorPoster poster) {
		this.poster = poster;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListFullView.getLoadTask(poster.task.view)).start();
	}
}
