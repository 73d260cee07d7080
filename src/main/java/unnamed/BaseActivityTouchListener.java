/*
 * Touch callback that asks the BaseActivity to refresh its menu bar on every touch event, whatever
 * its action.
 */
package unnamed;

import android.view.MotionEvent;

import yxad.com.client2779769.BaseActivity;

/**
 * 显示菜单
 */
public final class BaseActivityTouchListener implements TouchCallback {
	
	private BaseActivity activity;
	
	public BaseActivityTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent ev) {
		activity.refreshMenuBar();
	}
	
}
