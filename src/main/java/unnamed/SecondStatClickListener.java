package unnamed;

import android.view.View;

/**
 * Tap on the second count of a person page: opens the list it counts.
 */
final class SecondStatClickListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonInfo info;

	SecondStatClickListener(PersonDetailBinder binder, PersonInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		if (info.secondStat.action != null) {
			ActionDispatcher.runAction(binder.activity, info.secondStat.action, null);
		}
	}
}
