package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;

/**
 * The "back home" row of the options list: brings the existing home screen to the front and
 * closes everything above it.
 */
final class OpenMainListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OpenMainListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
