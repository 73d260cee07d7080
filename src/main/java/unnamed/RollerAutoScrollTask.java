package unnamed;

import java.util.ArrayList;

import yxad.com.client2779769.component.ModulePageLayout;

/**
 * Loop for a background thread until it is interrupted. Every 3 seconds it scrolls one step, and
 * the selected flag gives the direction.
 */
public final class RollerAutoScrollTask implements Runnable {

	private ModulePageLayout layout;
	private GalleryView rollerState;
	private ArrayList<ModuleData> items;

	public RollerAutoScrollTask(ModulePageLayout layout, GalleryView rollerState, ArrayList<ModuleData> items) {
		this.layout = layout;
		this.rollerState = rollerState;
		this.items = items;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				// The page is gone (ModulePageLayout.stop).
				return;
			}
			ModulePageLayout.getGalleryTouchStates(layout).set(rollerState.index, false);
			// Position is read before scrolling, so the turn comes one step late. With 5 items,
			// position 4 still scrolls next, then flips.
			int position = rollerState.gallery.getSelectedItemPosition();

			if (rollerState.selected) {
				rollerState.gallery.scrollToPrevious();

				if (position <= 0) {
					rollerState.selected = !rollerState.selected;
				}
			} else {
				rollerState.gallery.scrollToNext();

				if (position >= items.size() - 1) {
					rollerState.selected = !rollerState.selected;
				}
			}
		}
	}
}
