/*
 * Opens the option list from the grid's option cell. It passes an isExtends flag set to true and
 * the page's hideAccount flag under the key HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.main;

final class OptionClickListener2 implements View.OnClickListener {
	private GridAdapter adapter;

	OptionClickListener2(GridAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.pageData(this.adapter.activity).hideAccount);
		this.adapter.activity.startActivity(intent);
	}
}
