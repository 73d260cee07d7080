package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that measures how far it is pulled down past its top: offset is negative while
 * pulled (-80 after a pull of 80 px), 0 otherwise. Touch listeners read it, on ACTION_UP too;
 * it is cleared after the release has been handled.
 */
public class MyScrollViewTo extends ScrollView {

	public int offset;
	private float startY;
	private boolean tracking;

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN :
				startY = ev.getY();
				tracking = getScrollY() == 0;
				offset = 0;
				break;
			case MotionEvent.ACTION_MOVE :
				if (getScrollY() > 0) {
					// counting starts again once the top is reached
					tracking = false;
					offset = 0;
				} else if (!tracking) {
					tracking = true;
					startY = ev.getY();
				} else {
					offset = (int) Math.min(0, startY - ev.getY());
				}
				break;
			default :
				break;
		}
		boolean handled = super.dispatchTouchEvent(ev);
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			offset = 0;
			tracking = false;
		}
		return handled;
	}
}
