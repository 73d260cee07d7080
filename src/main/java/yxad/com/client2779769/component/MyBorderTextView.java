package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with a border that works as a choice button (the sku buttons of the goods page): a
 * checked one has a thick red border, an unchecked one a thin grey border, a disabled one greys
 * its text. Callers call invalidate() after setChecked.
 */
public class MyBorderTextView extends TextView {

	private boolean checked;
	private final Paint borderPaint = new Paint();

	public MyBorderTextView(Context context) {
		super(context);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1f : 0.4f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = checked ? 4f : 2f;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(width);
		borderPaint.setColor(checked ? Color.rgb(0xE4, 0x39, 0x3C) : Color.rgb(0xCC, 0xCC, 0xCC));
		float half = width / 2;
		canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
	}
}
