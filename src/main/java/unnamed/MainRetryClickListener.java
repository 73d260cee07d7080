package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.main;

/** Loads the home screen's page config again after it failed. */
final class MainRetryClickListener implements DialogInterface.OnClickListener {
	private MainErrorDialogRunnable owner;

	MainRetryClickListener(MainErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		main.setLoading(owner.activity, true);
		new Thread(main.contentLoader(owner.activity)).start();
	}
}
