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
		case 0:
			HtmlModeActivity.setMode(this.owner.task.task, (int) event.getRawY());
			HtmlModeActivity.setLoaded(this.owner.task.task, true);
			HtmlModeActivity.setReloading(this.owner.task.task, false);
			break;
		case 1:
			if (HtmlModeActivity.isReloading(this.owner.task.task)) {
				HtmlModeActivity.setLoaded(this.owner.task.task, false);
			} else {
				if (owner.task.task.webView.canGoBack()) {
					owner.task.task.webView.goBack();
					return true;
				}
				// nothing left to go back to: ask whether to quit the app
				new AlertDialog.Builder(owner.task.task)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure,
								new ExitAppOnOkFromTouchListener(this))
						.setNegativeButton(R.string.cancel,
								new CancelExitListener(this)).show();
			}
			break;
		case 2:
			int hdif = (int) event.getRawY() - HtmlModeActivity.getContentHeight(this.owner.task.task);
			
			int left2 = view.getLeft();
			int left1 = HtmlModeActivity.getMenuButton(this.owner.task.task).getLeft();
			
			int top2 = view.getTop() + hdif;
			
			int right2 = view.getRight();
			int left = HtmlModeActivity.getMenuButton(this.owner.task.task).getRight();
			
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
			HtmlModeActivity.getMenuButton(this.owner.task.task).layout(left1, top2, left, bottom2);
			
			HtmlModeActivity.setMode(this.owner.task.task, (int) event.getRawY());
			HtmlModeActivity.setReloading(this.owner.task.task, true);
			
			break;
		}

		return handled;
	}
	
	DragTouchListener(WebSetupRunnable owner) {
		this.owner = owner;
	}
}
