/*
 * Selection listener for a roller gallery. It moves the page indicator to the selected position
 * and records, in the layout's first-state list at this roller's index, whether item 0 is
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.component.ModulePageLayout;

public final class RollerSelectListener implements AdapterView.OnItemSelectedListener {

	private ModulePageLayout layout;
	private GalleryView rollerState;

	public RollerSelectListener(ModulePageLayout layout, GalleryView rollerState) {
		this.layout = layout;
		this.rollerState = rollerState;
	}

	@Override
	public final void onItemSelected(AdapterView v, View view, int position, long id) {
		rollerState.setPointPage(position);
		// Only position 0 sets the flag; any other position clears it.
		if (position == 0) {
			ModulePageLayout.getGalleryFirstStates(layout).set(rollerState.index, true);
		} else {
			ModulePageLayout.getGalleryFirstStates(layout).set(rollerState.index, false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {

	}

}
