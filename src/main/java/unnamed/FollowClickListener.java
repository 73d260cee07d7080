package unnamed;

import android.view.View;

/**
 * Follow button of a person page: runs the button's action (follow or unfollow).
 */
final class FollowClickListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private ActionButton button;

	FollowClickListener(PersonDetailBinder binder, ActionButton button) {
		this.binder = binder;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		if (button.action != null) {
			ActionDispatcher.runAction(binder.activity, button.action, null);
		}
	}
}
