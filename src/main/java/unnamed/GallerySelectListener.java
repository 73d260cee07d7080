/*
 * Selection listener that records, in the layout's first-state list at this gallery's index,
 * whether item 0 is the selected item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {

	private GalleryHolderLayout holder;

	GallerySelectListener(GalleryHolderLayout holder, ModulePageLayout layout) {
		this.holder = holder;
	}

	@Override
	public final void onItemSelected(AdapterView v, View view, int position, long id) {

		// The flag is set true on position 0 and false on any other position, so it always follows
		// the latest selection.
		if (position == 0) {
			ModulePageLayout.getGalleryFirstStates(holder.layout).set(holder.index, true);
		} else {
			ModulePageLayout.getGalleryFirstStates(holder.layout).set(holder.index, false);
		}

	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {

	}

}
