/*
 * The constructor alone builds the cell: a square picture on top and two text lines below it, all
 * three iconWidth wide, so the text is cut or wrapped at the picture's edge. The views are public
 * fields, left empty here, for the caller to fill.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;
import yxad.com.client2779769.R;

/**
 * An image-text cell of CListGridImgTxtView: the picture, a one-line title and a two-line summary,
 * iconWidth wide. With highlight set, the cell takes the press colour while touched or focused.
 */
public class MyGridImageTextItem extends LinearLayout {

	public ImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(Context context, int iconWidth, boolean highlight) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// 5 dp turned into pixels with the screen density and truncated by the cast: at density
		// 1.5 this gives 7.5, so 7 px on each side.
		int padding = (int) (5 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		imageView = new ImageView(context);
		// iconWidth is used as pixels as given, with no density scaling, for both sides of the
		// square.
		addView(imageView, new LayoutParams(iconWidth, iconWidth));

		titleView = new TextView(context);
		titleView.setSingleLine(true);
		titleView.setTextSize(14);
		titleView.setTextColor(getResources().getColor(R.color.listtitlecolor));
		// Width equal to the picture's, so a long title is cut at the picture's edge.
		addView(titleView, new LayoutParams(iconWidth, LayoutParams.WRAP_CONTENT));

		summaryView = new TextView(context);
		summaryView.setMaxLines(2);
		summaryView.setTextSize(12);
		summaryView.setTextColor(getResources().getColor(R.color.listsummarycolor));
		addView(summaryView, new LayoutParams(iconWidth, LayoutParams.WRAP_CONTENT));

		// Without highlight the cell is not focusable and gets no listeners; each listener takes
		// this cell.
		if (highlight) {
			setFocusable(true);
			setOnTouchListener(new GridItemTouchListener(this));
			setOnFocusChangeListener(new GridItemFocusListener(this));
		}
	}
}
