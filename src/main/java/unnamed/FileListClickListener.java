/*
 * Opens the file list screen with isExtends set to true. The chosen file returns to the action
 * view's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.FileListActivity;
import yxad.com.client2779769.view.ActionView;

public final class FileListClickListener implements View.OnClickListener {
	private ActionView actionView;

	public FileListClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View view) {
		Intent intent;
		(intent = new Intent(view.getContext(), FileListActivity.class))
				.putExtra("isExtends", true);
		ActionView.getActivity(this.actionView).startActivityForResult(intent,
				3);
	}
}
