package unnamed;

import android.content.DialogInterface;

/** Closes the app when the home screen could not be loaded. */
final class MainCloseClickListener implements DialogInterface.OnClickListener {
	private MainErrorDialogRunnable owner;

	MainCloseClickListener(MainErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
