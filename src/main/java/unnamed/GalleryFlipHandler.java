/*
 * Handler that, for a message with what 1, refills the roller's slots from the adapter and
 * advances the layout's shared roller index. With more than one item it sets the animation from
 * module.style and fills both the current and the next slot. With one item or none it only redraws
 * the current slot at the current index.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

public final class GalleryFlipHandler extends Handler {

	private ModulePageLayout layout;
	private int count;
	private RollerHolderLayout holder;
	private ModuleConfig module;
	private RollerItemAdapter adapter;
	private View view;

	public GalleryFlipHandler(ModulePageLayout layout, int count, RollerHolderLayout holder, ModuleConfig module, RollerItemAdapter adapter, View view) {
		super();
		this.layout = layout;
		this.count = count;
		this.holder = holder;
		this.module = module;
		this.adapter = adapter;
		this.view = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {

			View v;

			if (count > 1) {

				holder.roller.setAnimation(module.style);
				holder.roller.currentLayout.removeAllViews();
				holder.roller.nextLayout.removeAllViews();

				// At the last index the next slot wraps to item 0. For example, with count 4 and
				// index 3, current shows item 3, next shows item 0 and the index resets to 0.
				// Otherwise it shows index and index+1, then increments the index.
				if ((ModulePageLayout.getRollerIndex(layout) + 1) >= count) {
					v = adapter.getView(ModulePageLayout.getRollerIndex(layout), view, null);
					holder.roller.currentLayout.addView(v);
					v = adapter.getView(0, view, null);
					holder.roller.nextLayout.addView(v);
					ModulePageLayout.setRollerIndex(layout, 0);
				} else {
					v = adapter.getView(ModulePageLayout.getRollerIndex(layout), view, null);
					holder.roller.currentLayout.addView(v);
					v = adapter.getView((ModulePageLayout.getRollerIndex(layout) + 1), view, null);
					holder.roller.nextLayout.addView(v);
					ModulePageLayout.incrementRollerIndex(layout);
				}

			} else {
				holder.roller.currentLayout.removeAllViews();
				v = adapter.getView(ModulePageLayout.getRollerIndex(layout), view, null);
				holder.roller.currentLayout.addView(v);
			}

		}
	}

}
