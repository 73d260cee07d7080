package unnamed;

import java.util.ArrayList;

import yxad.com.client2779769.component.ModulePageLayout;

/**
 * Loop for a background thread until it is interrupted. Every 3 seconds it steps the gallery one
 * item and reverses at either end.
 */
public final class GalleryAutoScrollTask implements Runnable {

	private ModulePageLayout layout;
	private GalleryHolderLayout holder;
	private ArrayList<ModuleData> items;
	private ModuleConfig module;

	public GalleryAutoScrollTask(ModulePageLayout layout, GalleryHolderLayout holder, ArrayList<ModuleData> items, ModuleConfig module) {
		this.layout = layout;
		this.holder = holder;
		this.items = items;
		this.module = module;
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
			ModulePageLayout.getGalleryTouchStates(layout).set(holder.index, false);

			if (holder.forward) {
				holder.gallery.scrollToPrevious();

				if (holder.gallery.getSelectedItemPosition() <= 0) {
					holder.forward = !holder.forward;
				}
			} else {
				holder.gallery.scrollToNext();

				// Multiple columns turn earlier. For example, 10 items and 3 columns reverse at
				// position 6, since 10 - 1 - 3 = 6.
				if (holder.gallery.getSelectedItemPosition() >= items.size() - 1 - (module.columns > 1 ? module.columns : 0)) {
					holder.forward = !holder.forward;
				}
			}
		}// end while
	}

}
