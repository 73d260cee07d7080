package unnamed;

import android.view.View;

/**
 * Tap on the third count of a person page: opens the list it counts.
 */
final class ThirdStatClickListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonInfo info;

	ThirdStatClickListener(PersonDetailBinder binder, PersonInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		if (info.thirdStat.action != null) {
			ActionDispatcher.runAction(binder.activity, info.thirdStat.action, null);
		}
	}
}
