/*
 * Retries loading the main content from an error dialog button. The activity is flagged as
 * loading, and its content loader then runs on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.main;

final class LoadContentClickListener implements
		android.content.DialogInterface.OnClickListener {
	private MainErrorDialogRunnable owner;

	LoadContentClickListener(MainErrorDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 4");
		main.setLoading(this.owner.activity, true);
		(new Thread(main.contentLoader(this.owner.activity))).start();
	}
}
