/*
 * Click handler for the loaded ad icon. It runs the first action item through ActionDispatcher,
 * removes the pending timeout task from the handler and hides the ad container.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask owner;
	
	@Override
	public final void onClick(View view) {

		// With an empty list, a click does nothing.
		if (this.owner.items.size() > 0) {
			ActionDispatcher.runAction(this.owner.activity, (ActionItem) this.owner.items.get(0), null);
			this.owner.activity.handler.removeCallbacks(HtmlModeActivity.getTimeoutTask(this.owner.activity));
			HtmlModeActivity.getAdContainer(this.owner.activity).setVisibility(View.GONE);
		}
	}
	
	IconClickListener(IconLoadTask owner) {

		this.owner = owner;
	}
}
