/*
 * Touch handler for the web page in HTML mode. When extended mode is on and the toolbar is
 * showing, any touch hides the toolbar and shows the floating home and menu buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.HtmlModeActivity;

final class ControlsVisibilityTouchListener implements View.OnTouchListener {
	private WebSetupRunnable owner;
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		if ((this.owner.task.act.webModeInfo.extended)
				&& (HtmlModeActivity.getToolbar(this.owner.task.act).getVisibility() == View.VISIBLE)) {
			HtmlModeActivity.getToolbar(this.owner.task.act).setVisibility(View.GONE);

			HtmlModeActivity.getHomeButton(this.owner.task.act).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuButton(this.owner.task.act).setVisibility(View.VISIBLE);
		}

		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				// Down and up touches give focus to the touched view if it lacks it.
				if (!view.hasFocus())
					view.requestFocus();
		}

		// Returning false leaves the event to the view's own handling.
		return false;
	}
	
	ControlsVisibilityTouchListener(WebSetupRunnable owner) {
		this.owner = owner;
	}
}
