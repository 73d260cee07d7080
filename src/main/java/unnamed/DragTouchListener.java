/*
 * Touch handler for a floating button in HTML mode. It lets the user drag the button vertically,
 * moving the menu button with it, and treats a tap without a drag as Back. The drag state (last Y,
 * touch-down flag and dragged flag) lives in the activity and is reached through its static
 * accessors, so DOWN must reset it before MOVE and UP read it. A tap goes back in web history or,
 * if there is none, asks whether to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.HtmlModeActivity;
import yxad.com.client2779769.R;

final class DragTouchListener implements View.OnTouchListener {
	final WebSetupRunnable owner;
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		boolean handled = false;
		switch (event.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.task.act, (int) event.getRawY());
			HtmlModeActivity.setTouchDown(this.owner.task.act, true);
			HtmlModeActivity.setDragged(this.owner.task.act, false);
			break;
		case MotionEvent.ACTION_UP:
			// After a drag, UP only clears the touch-down flag, so releasing a moved button does
			// not navigate.
			if (HtmlModeActivity.isDragged(this.owner.task.act)) {
				HtmlModeActivity.setTouchDown(this.owner.task.act, false);
			} else {
				if (owner.task.act.webView.canGoBack()) {
					owner.task.act.webView.goBack();
					// The UP is consumed once the page has gone back.
					return true;
				}
				// nothing left to go back to: ask whether to quit the app
				new AlertDialog.Builder(owner.task.act)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure,
								new ExitAppOnOkFromTouchListener(this))
						.setNegativeButton(R.string.cancel,
								new DialogDismissListener()).show();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Vertical finger travel since the last recorded point, in raw screen pixels; for
			// example, last Y 300 and raw Y 320 give 20.
			int hdif = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.task.act);
			
			int left2 = view.getLeft();
			int left1 = HtmlModeActivity.getMenuButton(this.owner.task.act).getLeft();
			
			int top2 = view.getTop() + hdif;
			
			int right2 = view.getRight();
			int left = HtmlModeActivity.getMenuButton(this.owner.task.act).getRight();
			
			int bottom2 = view.getBottom() + hdif;
			if (!HtmlModeActivity.isTouchDown(this.owner.task.act))
				return handled;
			// Moves of 5 pixels or less are ignored and the last Y is not updated, so slow motion
			// adds up until it passes the threshold.
			if ((Math.abs(top2 - view.getTop()) <= 5) && (Math.abs(bottom2 - view.getBottom()) <= 5))
				return handled;
			// Clamping keeps the button between 0 and the content height while keeping its height;
			// for example, height 80, content height 1000 and bottom2 1030 give top 920 and bottom
			// 1000.
			if (top2 < 0) {
				top2 = 0;
				bottom2 = 0 + view.getHeight();
			}
			if (bottom2 > HtmlModeActivity.getContentHeight(this.owner.task.act)) {
				bottom2 = HtmlModeActivity.getContentHeight(this.owner.task.act);
				top2 = bottom2 - view.getHeight();
			}
			view.layout(left2, top2, right2, bottom2);
			// The menu button keeps its own left and right edges but takes the same top and
			// bottom, so the two stay aligned.
			HtmlModeActivity.getMenuButton(this.owner.task.act).layout(left1, top2, left, bottom2);
			
			HtmlModeActivity.setLastTouchY(this.owner.task.act, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.task.act, true);
			
			break;
		}

		return handled;
	}
	
	DragTouchListener(WebSetupRunnable owner) {
		this.owner = owner;
	}
}
