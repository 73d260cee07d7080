/*
 * Returns to the main activity when clicked, starting it from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;

final class BackHomeClickListener implements View.OnClickListener {
	private GridMenuAdapter adapter;
	
	@Override
	public final void onClick(View view) {

		Intent i = new Intent(this.adapter.context, main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing main instance and drops the
		// activities above it, instead of stacking a new copy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(i);
		
	}
	
	BackHomeClickListener(GridMenuAdapter adapter) {

		this.adapter = adapter;
	}
}
