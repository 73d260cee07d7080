/*
 * Starts LocalSettingsActivity when the settings row (item id 2) is clicked, using the adapter's
 * activity as the context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.LocalSettingsActivity;

//跳转到设置页
final class OpenSettingsListener implements View.OnClickListener {
	private OptionListAdapter adapter;
	OpenSettingsListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View arg0) {

		Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
		
	}
}
