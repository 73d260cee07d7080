/*
 * Runs the action stored in the action data's value against the action view's activity on resume,
 * and does nothing when that value is null.
 */
package unnamed;

import yxad.com.client2779769.view.ActionView;

public final class ActionViewCallback implements ActionListener {
	private ActionView view;
	private ActionData data;

	public ActionViewCallback(ActionView view, ActionData data) {
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onResume() {
		if (this.data.value != null) {
			ActionDispatcher.runAction(ActionView.getActivity(this.view), this.data.value, null);
		}

	}
}
