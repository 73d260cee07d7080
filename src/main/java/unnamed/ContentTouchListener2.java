/*
 * Touch handler for the touched button and the goback button. A drag moves both up or down
 * together; a tap without a drag swaps them for the toolbar. Drag state (webviewtool_y, canscroll,
 * change) lives on the content view and is shared with ToolbarDragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.ContentShowView;

public final class ContentTouchListener2 implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem item;

	public ContentTouchListener2(ContentShowView v, ActionItem i) {
		view = v;
		item = i;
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
			// Both edges move by y, the finger's travel since the last applied move. Travel of 5
			// px or less is ignored but keeps adding up, because webviewtool_y is only reset once
			// a move is applied.
			int y = (int) event.getRawY() - view.webviewtool_y;
			int l = view.goback.getLeft();
			int menul = v.getLeft();
			int t = y + v.getTop();
			int r = view.goback.getRight();
			int menur = v.getRight();
			int b = y + v.getBottom();
			if (view.canscroll == true) {//可以滚动
				if (Math.abs(t - v.getTop()) > padding || Math.abs(b - v.getBottom()) > padding) {
					// The view keeps its height when clamped: with height 80 and t = -12, it snaps
					// to 0..80.
					if (t < 0) {
						t = 0;
						b = 0 + v.getHeight();
					}
					if (b > view.screenHeight) {
						b = view.screenHeight;
						t = b - v.getHeight();
					}
					v.layout(menul, t, menur, b);
					view.goback.layout(l, t, r, b);

					view.webviewtool_y = (int) event.getRawY();
					view.change = true;
				}
			}
			break;
		}

		case MotionEvent.ACTION_UP: {
			// change is still false only if no move passed the threshold, so this is a tap;
			// showType 1 keeps the buttons.
			if (view.change == false) {// 点击
				if (item.showType != 1) {
					view.goback.setVisibility(View.GONE);
					view.menu.setVisibility(View.GONE);
					view.toolbar.setVisibility(View.VISIBLE);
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
