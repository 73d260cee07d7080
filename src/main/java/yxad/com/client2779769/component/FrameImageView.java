/*
 * Draws the image as usual, then a one-pixel light grey rectangle around its edge.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A picture of a module page inside a thin frame. */
public class FrameImageView extends ImageView {

	private final Paint paint = new Paint();

	public FrameImageView(Context context) {
		super(context);
		init();
	}

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFDDDDDD);
		paint.setStrokeWidth(1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The frame is drawn after super.onDraw so it lies over the picture; the -1 keeps the
		// right and bottom strokes inside the view.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
	}
}
