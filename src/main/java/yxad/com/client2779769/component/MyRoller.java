package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shows one entry at a time and rolls the next one in: GalleryFlipHandler fills the current and the
 * next page after setAnimation has started the move.
 */
public class MyRoller extends FrameLayout {

	public LinearLayout currentLayout;
	public LinearLayout nextLayout;

	public MyRoller(Context context) {
		super(context);
		init(context);
	}

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		currentLayout = new LinearLayout(context);
		nextLayout = new LinearLayout(context);
		addView(currentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(nextLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Style 1 fades, 2 rolls upwards, any other slides from the right. */
	public void setAnimation(int style) {
		Animation out;
		Animation in;
		switch (style) {
		case 1:
			out = new AlphaAnimation(1f, 0f);
			in = new AlphaAnimation(0f, 1f);
			break;
		case 2:
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			break;
		default:
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		}
		out.setDuration(500);
		in.setDuration(500);
		// The outgoing page stays hidden once moved out.
		out.setFillAfter(true);
		currentLayout.startAnimation(out);
		nextLayout.startAnimation(in);
	}
}
