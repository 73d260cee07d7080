/*
 * Clips the canvas to a circle, lets ImageView draw the image into it, then restores the canvas.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image shown in a circle (avatars); ImageLoader gives it its own load task. */
public class RoundImageView extends ImageView {

	private final Path clip = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		// Before layout the size is zero, so the image is drawn without a clip.
		if (w == 0 || h == 0) {
			super.onDraw(canvas);
			return;
		}
		clip.reset();
		// The radius is half the shorter side: a 100 x 60 view gets a circle of radius 30 centred
		// at (50, 30), and its left and right parts are cut off.
		clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
		// Restoring to the saved count keeps the clip from applying to anything drawn on the
		// canvas after this view.
		int save = canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
