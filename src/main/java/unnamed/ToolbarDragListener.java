/*
 * Touch handler that drags the touched view vertically and moves the activity's home button to the
 * same vertical span. A tap without a drag brings back the toolbar and hides the home and menu
 * buttons. It shares the drag state held in the activity with DragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.HtmlModeActivity;

final class ToolbarDragListener implements View.OnTouchListener {
	private WebSetupRunnable owner;
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.task.act, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.task.act, false);
			HtmlModeActivity.setTouchDown(this.owner.task.act, true);
			break;
		case MotionEvent.ACTION_UP:
			// Only a tap that did not drag restores the toolbar, and only when the toolbar is not
			// already visible.
			if ((!HtmlModeActivity.isDragged(this.owner.task.act)) && (HtmlModeActivity.getToolbar(this.owner.task.act).getVisibility() != View.VISIBLE)) {
				HtmlModeActivity.getToolbar(this.owner.task.act).setVisibility(View.VISIBLE);
				HtmlModeActivity.getHomeButton(this.owner.task.act).setVisibility(View.GONE);
				HtmlModeActivity.getMenuButton(this.owner.task.act).setVisibility(View.GONE);
			}
			HtmlModeActivity.setTouchDown(this.owner.task.act, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Travel since the last recorded raw Y; for example, 500 to 470 gives -30, moving the
			// view up 30 pixels.
			int hdif = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.task.act);
			
			int left1 = HtmlModeActivity.getHomeButton(this.owner.task.act).getLeft();
			int left2 = view.getLeft();
			
			int top2 = view.getTop() + hdif;
			
			int right1 = HtmlModeActivity.getHomeButton(this.owner.task.act).getRight();
			int right2 = view.getRight();
			
			int bottom2 = view.getBottom() + hdif;
			if (!HtmlModeActivity.isTouchDown(this.owner.task.act))
				return handled;
			// Moves within 5 pixels are dropped without updating the last Y, so slow drags add up
			// until they pass the threshold.
			if ((Math.abs(top2 - view.getTop()) <= 5) && (Math.abs(bottom2 - view.getBottom()) <= 5))
				return handled;
			// Top and bottom are clamped to 0 and the content height, keeping the view's height.
			if (top2 < 0) {
				top2 = 0;
				bottom2 = 0 + view.getHeight();
			}
			if (bottom2 > HtmlModeActivity.getContentHeight(this.owner.task.act)) {
				bottom2 = HtmlModeActivity.getContentHeight(this.owner.task.act);
				top2 = bottom2 - view.getHeight();
			}
			view.layout(left2, top2, right2, bottom2);
			
			HtmlModeActivity.getHomeButton(this.owner.task.act).layout(left1, top2, right1, bottom2);
			
			// Recording the new raw Y makes the next move relative to this one.
			HtmlModeActivity.setLastTouchY(this.owner.task.act, (int) event.getRawY());
		}

		return handled;
	}
	
	ToolbarDragListener(WebSetupRunnable owner) {
		this.owner = owner;
	}
}
