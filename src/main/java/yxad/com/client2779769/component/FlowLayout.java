/*
 * Measures and places visible children in wrapping lines: onMeasure walks them, measuring each
 * against the content width and breaking to a new line when the next would pass the right edge,
 * and onLayout repeats the walk with the measured sizes. Both passes read padH and padV, so each
 * setter requests a new layout.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit (sku
 * buttons, discount tags). PAD_H is the gap between children on a line, PAD_V the gap between
 * lines, both in pixels.
 */
public class FlowLayout extends ViewGroup {

	private int padH;
	private int padV;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPAD_H(int padH) {
		this.padH = padH;
		requestLayout();
	}

	public void setPAD_V(int padV) {
		this.padV = padV;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit a line never wraps; otherwise children get the width inside the
		// padding, clamped at zero, as an upper bound.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int childSpec = MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0),
				widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Height is unconstrained, so each child takes its natural height and the tallest
			// child of a line sets that line's height.
			child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The x > 0 check puts a child wider than the line on a line of its own instead of
			// leaving an empty line first. With maxWidth 100, padH 10 and widths 40, 40, 40, x
			// goes 0, 50, 100, then 100 + 40 > 100 wraps the third.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + padV;
				lineHeight = 0;
			}
			x += w + padH;
			// Subtracting padH drops the gap after a line's last child; in the example usedWidth
			// ends at 90.
			usedWidth = Math.max(usedWidth, x - padH);
			lineHeight = Math.max(lineHeight, h);
		}
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: usedWidth + getPaddingLeft() + getPaddingRight();
		if (widthMode == MeasureSpec.AT_MOST) {
			width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
		}
		int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// This must wrap by the same rule as onMeasure, or the lines placed here would not
			// match the measured height.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + padV;
				lineHeight = 0;
			}
			int left = getPaddingLeft() + x;
			int top = getPaddingTop() + y;
			child.layout(left, top, left + w, top + h);
			x += w + padH;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
