/*
 * Draws the points itself from two fields. Each setter stores its value and calls invalidate, so
 * the next draw shows the change.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of points under a gallery; the point of the shown page is filled. */
public class PointPageView extends View {

	private int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context) {
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With zero or one page no point is drawn.
		if (pageCount <= 1)
			return;
		// The radius is a quarter of the height and the centres are three radii apart, and the row
		// is centred. For width 200, height 16 and 3 pages: radius 4, gap 12, x = (200 - 24) / 2 =
		// 88, so the centres are at 88, 100 and 112.
		float radius = getHeight() / 4f;
		float gap = radius * 3;
		float x = (getWidth() - gap * (pageCount - 1)) / 2f;
		for (int i = 0; i < pageCount; i++) {
			// If pageIndex is not between 0 and pageCount - 1, every point is drawn half
			// transparent.
			paint.setColor(i == pageIndex ? 0xFFFFFFFF : 0x80FFFFFF);
			canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
		}
	}
}
