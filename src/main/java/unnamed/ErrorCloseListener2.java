/*
 * Negative-button handler of the error dialog built by SearchErrorPoster. It finishes the activity
 * that hosts the list view the failed SearchTask was loading.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListFullView;

final class ErrorCloseListener2 implements
		DialogInterface.OnClickListener {

	private SearchErrorPoster poster;

	ErrorCloseListener2(SearchErrorPoster poster) {
		this.poster = poster;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getActivity(poster.task.view).finish();
	}
}
