/*
 * Touch handler for the touched button and the menu button. A drag moves both up or down together.
 * A tap without a drag goes back a page, or finishes the activity when the history holds one
 * entry. It shares drag state on the view with ContentTouchListener2.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.ContentShowView;

public final class ToolbarDragTouchListener implements View.OnTouchListener {
	private ContentShowView view;

	public ToolbarDragTouchListener(ContentShowView v) {
		view = v;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		final int padding = 5;
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
		}

		case MotionEvent.ACTION_MOVE:

		{
			int y = (int) event.getRawY() - view.webviewtool_y;
			int l = v.getLeft();
			int menul = view.menu.getLeft();
			int t = y + v.getTop();
			int r = v.getRight();
			int menur = view.menu.getRight();
			int b = y + v.getBottom();
			if (view.canscroll == true) {//可以滚动
				// Travel of 5 px or less is ignored but keeps adding up, since webviewtool_y is
				// only reset once a move is applied.
				if (Math.abs(t - v.getTop()) > padding || Math.abs(b - v.getBottom()) > padding) {
					if (t < 0) {
						t = 0;
						b = 0 + v.getHeight();
					}
					// The view keeps its height when clamped: with screenHeight 1920 and height
					// 100, it ends at 1820..1920.
					if (b > view.screenHeight) {
						b = view.screenHeight;
						t = b - v.getHeight();
					}
					v.layout(l, t, r, b);
					view.menu.layout(menul, t, menur, b);
					view.webviewtool_y = (int) event.getRawY();
					view.change = true;
				}
			}
			break;
		}

		case MotionEvent.ACTION_UP: {
			// Only a touch with no applied move counts as a back tap.
			if (view.change == false) {
				if (view.historyback.size() > 1) {
					view.back();
				} else {
					view.context.finish();
				}
			}
			view.canscroll = false;
			break;
		}
		}
		// Returning false lets the touched view handle the event too.
		return false;
	}

}
