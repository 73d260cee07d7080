package yxad.com.client2779769.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorScheme;
import unnamed.ModuleConfig;
import yxad.com.client2779769.R;

/** The text of a text module, on the background that the module's item style asks for. */
public class FrameTextView extends TextView {

	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Mode 1 draws the text as selected; mode 2 draws it on the item style's background (style 8
	 * and 9 on their first stripe colour).
	 */
	public void applyConfig(ModuleConfig config, int mode, ColorScheme scheme) {
		if (mode == 1) {
			setBackgroundColor(getResources().getColor(R.color.listcolor_press));
		} else if (config.itemStyle == 8) {
			setBackgroundColor(scheme.evenRowColor);
		} else if (config.itemStyle == 9) {
			setBackgroundColor(scheme.altEvenRowColor);
		} else {
			setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
		}
	}
}
