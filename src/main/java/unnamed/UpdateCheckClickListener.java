package unnamed;

import android.view.View;

/**
 * The "check for updates" row of the options list: asks the server on a worker thread
 * (UpdateCheckTask posts the answer to the screen's handler).
 */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
