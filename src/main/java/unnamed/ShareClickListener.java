/*
 * Shares the app name together with a page address built from a fixed prefix, the SCID string
 * resource and ".aspx", through ActionDispatcher.shareText.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;

final class ShareClickListener implements View.OnClickListener {
		private OptionListAdapter adapter;
		ShareClickListener(OptionListAdapter adapter) {
			this.adapter = adapter;
		}
		@Override
		public final void onClick(View arg0) {
			String url = "http://app.vendor.example/m/s"
					+ this.adapter.activity.getString(R.string.SCID) + ".aspx";
			String text = this.adapter.activity
					.getString(R.string.app_name);
			
			ActionDispatcher.shareText(this.adapter.activity, text, url);
		}
}
