package unnamed;

import android.content.DialogInterface;

/** "Later": the notice stays unhandled, so it shows again on the next start. */
final class UpdateLaterClickListener implements DialogInterface.OnClickListener {
	private UpdatePromptRunnable owner;

	UpdateLaterClickListener(UpdatePromptRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
