package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.main;

final class RetryClickListener implements DialogInterface.OnClickListener
{
	/*
		A reference to the original StartUpErrorDialogRunnable instance.
	*/
	private StartUpErrorDialogRunnable owner;
	/*
		Constructor.
	*/
	RetryClickListener(StartUpErrorDialogRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//Start the loading thread.
		ApiClient.log("loadContent Start 5");
		// Loading is flagged before a new loader thread starts. Each tap starts another thread.
		main.setLoading(owner.owner.activity, true);
		new Thread(main.contentLoader(owner.owner.activity)).start();
	}
}
