package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

/**
 * 列表项触摸时切换背景色
 * Press colour of a row: of the file list (FileListAdapter), whose rows alternate two colours by
 * position, or of the image-text grid (GridItemAdapter), whose cells all use listcolor1.
 */
final class ItemTouchListener implements View.OnTouchListener {
	private int position;
	/** Set for file list rows: restore the alternating colour of the position. */
	private boolean striped;

	ItemTouchListener(FileListAdapter adapter, int pos) {
		this.position = pos;
		this.striped = true;
	}

	ItemTouchListener(GridItemAdapter item) {}

	/**
	 * DOWN shows the pressed color, and any action other than MOVE restores it. Returning false
	 * lets the click listener still get the event.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		final int act = event.getAction();
		if (act == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (act != MotionEvent.ACTION_MOVE) {
			if (!striped) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else if (position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		return false;
	}
}
