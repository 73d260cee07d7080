package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture cell of the list grids. With pressEffect set, the picture darkens while it is pressed.
 */
public class MyGridImageView extends ImageView {

	private boolean pressEffect;

	public MyGridImageView(Context context, boolean pressEffect) {
		super(context);
		this.pressEffect = pressEffect;
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pressEffect = true;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (!pressEffect) {
			return;
		}
		if (isPressed()) {
			setColorFilter(Color.argb(0x60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		} else {
			clearColorFilter();
		}
	}
}
