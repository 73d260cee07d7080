/*
 * Builds a vertical, centred, clickable and focusable layout holding an image above a 12sp label,
 * then attaches focus and touch listeners. The code constructor and the XML constructor attach
 * different listener classes. The XML constructor also fills the two views from their attributes.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ButtonFocusHighlight;
import unnamed.ButtonFocusTextColor;
import unnamed.ButtonTouchHighlight;
import unnamed.ButtonTouchTextColor;
import yxad.com.client2779769.R;

/**
 * A button made of an icon over a label. The label (tagged "mText") takes the pressed colour while
 * the button is touched or focused. From XML it shows android:src and android:text.
 */
public class ImgTxtButton extends LinearLayout {

	private ImageView imageView;
	private TextView textView;

	public ImgTxtButton(Context context) {
		super(context);
		build(context);
		setOnFocusChangeListener(new ButtonFocusHighlight(this));
		setOnTouchListener(new ButtonTouchHighlight(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
		if (attrs != null) {
			// getAttributeResourceValue returns the default 0 when the attribute is absent or not
			// a resource reference, so 0 here means no picture is set.
			int src = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
			if (src != 0) {
				imageView.setImageResource(src);
			}
			int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
			if (textRes != 0) {
				textView.setText(textRes);
			} else {
				// A text given as a literal string rather than a resource reference is read as its
				// raw value; with neither, the label stays empty.
				String text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
				if (text != null) {
					textView.setText(text);
				}
			}
		}
		setOnFocusChangeListener(new ButtonFocusTextColor(this));
		setOnTouchListener(new ButtonTouchTextColor(this));
	}

	/**
	 * This must run before the attributes are read, since it creates imageView and textView.
	 */
	private void build(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setTag("mText");
		textView.setTextSize(12);
		textView.setTextColor(getResources().getColor(R.color.btncolor));
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
