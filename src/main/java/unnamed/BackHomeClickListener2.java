/*
 * Handles the home row of a menu bar: the bar is hidden and the main activity is brought back to
 * the front.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;

final class BackHomeClickListener2 implements View.OnClickListener {
	private MenuBarAdapter adapter;

	BackHomeClickListener2(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.menuBar.hide();
		Intent intent = new Intent(this.adapter.activity, main.class);
		// Clear-top with single-top reuses a running main instance and closes the activities above
		// it, instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
