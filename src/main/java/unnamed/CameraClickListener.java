/*
 * Starts the camera so that it writes a picture into a fixed camera.jpg under the app's folder on
 * external storage, or shows a warning when that storage is not mounted. The result returns to the
 * action view's activity under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class CameraClickListener implements View.OnClickListener {
	private ActionView actionView;

	public CameraClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View view) {
		String storageState;
		// The literal matches Environment.MEDIA_MOUNTED. Any other state goes to the warning
		// dialog.
		if ((storageState = Environment.getExternalStorageState())
				.equals("mounted")) {
			String path;
			File file = new File(path = Environment
					.getExternalStorageDirectory() .getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(this.actionView).getPackageName() + "/files/" + "camera.jpg");
			try {
				// An existing file is kept and overwritten by the next capture. Parent folders are
				// created first so that createNewFile can succeed.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				// A failure is only logged, and the capture intent is still sent.
				ApiClient.logError("AppDebug", "Could not create file.", e);
			}

			ApiClient.log("AppDebug", path);
			Uri uri = Uri.fromFile(file);
			Intent intent;
			(intent = new Intent(
					"android.media.action.IMAGE_CAPTURE"))
					.putExtra("output", uri);
			ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
		} else {
			AlertDialog.Builder builder;
			(builder = new AlertDialog.Builder(ActionView.getActivity(this.actionView))).setMessage(
					(ActionView.getActivity(this.actionView)).getString(R.string.warnstring2) + storageState)
					.setCancelable(true).create().show();
		}
	}
}
