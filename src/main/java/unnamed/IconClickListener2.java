/*
 * When the task's image is tapped, runs the task's first item, cancels the pending splash hide and
 * hides the splash view. A tap with an empty item list does nothing.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.main;

final class IconClickListener2 implements View.OnClickListener {
	private IconLoadTask3 task;

	IconClickListener2(IconLoadTask3 task) {
		this.task = task;
	}

	public final void onClick(View view) {
		if (this.task.items.size() > 0) {
			ActionDispatcher.runAction(this.task.activity,
					(ActionItem) this.task.items.get(0), null);

			main.handler().removeCallbacks(main.getHideSplashRunnable(this.task.activity));
			main.getSplashView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
