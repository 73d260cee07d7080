package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

/**
 * 文件列表项触摸事件
 */
final class ItemTouchListener implements View.OnTouchListener {
	private int position;

	ItemTouchListener(FileListAdapter adapter, int pos) {
		this.position = pos;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		final int act = event.getAction();
		if (act == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (act != MotionEvent.ACTION_MOVE) {
			if (position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		return false;
	}
}
