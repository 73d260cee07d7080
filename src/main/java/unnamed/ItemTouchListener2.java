/*
 * Swaps a list row's background between pressed and released drawables so the rows look like one
 * rounded group. The first row uses top shapes, the last uses bottom shapes, a lone row uses fully
 * rounded ones, and the rest use center ones.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

final class ItemTouchListener2 implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;
	ItemTouchListener2(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Position 0 in a one-item list is both first and last, so the fully rounded drawable
			// is chosen: size 1 gives round_down.
			if (this.position == 0) {
				if (this.position == this.adapter.items.size() - 1) {
					v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
				}
			} else if (this.position == this.adapter.items.size() - 1) {
				v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			} else {
				v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// keep the pressed background while moving

		} else {
			// Up, cancel and every other action that is not down or move restore the released
			// drawable.
			if (this.position == 0) {
				if (this.position == this.adapter.items.size() - 1) {
					v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
				}
			} else if (this.position == this.adapter.items.size() - 1) {
				v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			} else {
				v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
