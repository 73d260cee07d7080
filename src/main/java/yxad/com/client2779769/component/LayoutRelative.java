package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SlideGestureListener;
import unnamed.TouchCallback;

/**
 * The content area of BaseActivity. Every touch is first shown to the dispatch listener; a
 * rightward drag is taken from the children, so the activity's own touch listener can slide the
 * side panel open.
 */
public class LayoutRelative extends RelativeLayout {

	/** Set by setBasetouch: this layout may take a slide from its children at all. */
	public boolean slideEnabled;
	/** Set by setTouchable: a child (a gallery, say) may ask to keep its drags. */
	public boolean slideActive = true;

	private boolean sliding;
	private Runnable slideListener;
	private TouchCallback dispatchListener;
	private GestureDetector gestureDetector;

	public LayoutRelative(Context context) {
		super(context);
		init(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new SlideGestureListener(this));
	}

	public static void setSliding(LayoutRelative layout, boolean value) {
		layout.sliding = value;
	}

	public static boolean isSliding(LayoutRelative layout) {
		return layout.sliding;
	}

	public static Runnable getSlideListener(LayoutRelative layout) {
		return layout.slideListener;
	}

	public void setBasetouch(boolean value) {
		slideEnabled = value;
	}

	public void setTouchable(boolean value) {
		slideActive = value;
	}

	public void setOndispatchTouchEvent(TouchCallback listener) {
		dispatchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (dispatchListener != null)
			dispatchListener.onTouch(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			sliding = false;
		// The detector claims a mostly horizontal rightward drag.
		if (gestureDetector.onTouchEvent(ev))
			return true;
		return super.onInterceptTouchEvent(ev);
	}
}
