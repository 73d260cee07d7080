/*
 * Touch handler for the inner web view. Any touch restores the floating menu and back buttons in
 * place of the toolbar unless showType is 1. Horizontal movement decides whether the content
 * layout may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener {
	private InnerWebView view;
	private ActionItem item;

	public InnerWebTouchListener(InnerWebView v, ActionItem i) {
		view = v;
		item = i;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		if (item.showType != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (v.hasFocus() == false) {
				v.requestFocus();
			}
			if (v.hasFocus() == false) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// Touchable only when the page sits at its left edge and the finger moves right, e.g.
			// x1 = 100, x2 = 140 gives -40.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.contentLayout.setTouchable(true);
			} else {
				view.context.contentLayout.setTouchable(false);
			}
			break;
		}

		return false;
	}

}
