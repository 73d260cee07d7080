package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Confirm on the "use this file?" prompt of the file list: returns the file to the form that
 * opened the list.
 */
final class OpenFileDialogListener implements DialogInterface.OnClickListener {
	private ItemClickListener listener;
	private String path;

	OpenFileDialogListener(ItemClickListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent data = new Intent();
		data.setData(Uri.fromFile(new File(path)));
		listener.adapter.act.setResult(Activity.RESULT_OK, data);
		listener.adapter.act.finish();
	}
}
