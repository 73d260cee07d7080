package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A gallery that moves one picture per fling, and that the auto-scroll threads can step from
 * outside the UI thread.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (velocityX > 0)
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		else
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	/** Steps to the previous picture; safe to call from any thread. */
	public void scrollToPrevious() {
		post(new Runnable() {
			@Override
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			}
		});
	}

	/** Steps to the next picture; safe to call from any thread. */
	public void scrollToNext() {
		post(new Runnable() {
			@Override
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		});
	}
}
