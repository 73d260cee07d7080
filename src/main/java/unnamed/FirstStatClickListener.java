package unnamed;

import android.view.View;

/**
 * Tap on the first count of a person page: opens the list it counts.
 */
final class FirstStatClickListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonInfo info;

	FirstStatClickListener(PersonDetailBinder binder, PersonInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		if (info.firstStat.action != null) {
			ActionDispatcher.runAction(binder.activity, info.firstStat.action, null);
		}
	}
}
