/*
 * Touch callback that refreshes the activity's menu bar on every touch. It then makes the
 * activity's content layout untouchable while the page layout reports a touched child, and
 * touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.ModulePageLayout;

public final class PageTouchListener implements TouchCallback {

	public PageTouchListener(ModulePageLayout paramModuleAPageLayout,
			BaseActivity paramBaseActivity)

	{
		this.layout = paramModuleAPageLayout;
		this.activity = paramBaseActivity;
	}

	private BaseActivity activity;
	private ModulePageLayout layout;

	@Override
	public final void onTouch(MotionEvent ev) {
		this.activity.refreshMenuBar();
		// Checked on each event, so touchability follows the child state as it changes.
		if (ModulePageLayout.isChildTouched(this.layout)) {
			this.activity.contentLayout.setTouchable(false);
			return;
		} else {
			this.activity.contentLayout.setTouchable(true);
		}

	}

}
