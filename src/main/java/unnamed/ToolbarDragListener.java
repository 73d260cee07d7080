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
		case 0:
			HtmlModeActivity.setMode(this.owner.task.task, (int) event.getRawY());
			HtmlModeActivity.setReloading(this.owner.task.task, false);
			HtmlModeActivity.setLoaded(this.owner.task.task, true);
			break;
		case 1:
			if ((!HtmlModeActivity.isReloading(this.owner.task.task)) && (HtmlModeActivity.getToolbar(this.owner.task.task).getVisibility() != View.VISIBLE)) {
				HtmlModeActivity.getToolbar(this.owner.task.task).setVisibility(View.VISIBLE);
				HtmlModeActivity.getHomeButton(this.owner.task.task).setVisibility(View.GONE);
				HtmlModeActivity.getMenuButton(this.owner.task.task).setVisibility(View.GONE);
			}
			HtmlModeActivity.setLoaded(this.owner.task.task, false);
			break;
		case 2:
			int hdif = (int) event.getRawY() - HtmlModeActivity.getContentHeight(this.owner.task.task);
			
			int left1 = HtmlModeActivity.getHomeButton(this.owner.task.task).getLeft();
			int left2 = view.getLeft();
			
			int top2 = view.getTop() + hdif;
			
			int right1 = HtmlModeActivity.getHomeButton(this.owner.task.task).getRight();
			int right2 = view.getRight();
			
			int bottom2 = view.getBottom() + hdif;
			if (!HtmlModeActivity.isLoaded(this.owner.task.task))
				return handled;
			if ((Math.abs(top2 - view.getTop()) <= 5) && (Math.abs(bottom2 - view.getBottom()) <= 5))
				return handled;
			if (top2 < 0) {
				top2 = 0;
				bottom2 = 0 + view.getHeight();
			}
			if (bottom2 > HtmlModeActivity.getMode(this.owner.task.task)) {
				bottom2 = HtmlModeActivity.getMode(this.owner.task.task);
				top2 = bottom2 - view.getHeight();
			}
			view.layout(left2, top2, right2, bottom2);
			
			HtmlModeActivity.getHomeButton(this.owner.task.task).layout(left1, top2, right1, bottom2);
			
			HtmlModeActivity.setMode(this.owner.task.task, (int) event.getRawY());
		}

		return handled;
	}
	
	ToolbarDragListener(WebSetupRunnable owner) {
		this.owner = owner;
	}
}
