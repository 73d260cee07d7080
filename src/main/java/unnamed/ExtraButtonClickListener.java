package unnamed;

import android.view.View;

/**
 * Second header button of a person page (e.g. send a letter): runs the button's action.
 */
final class ExtraButtonClickListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private ActionButton button;

	ExtraButtonClickListener(PersonDetailBinder binder, ActionButton button) {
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
