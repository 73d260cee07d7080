/*
 * Focus listener that gives the child TextView tagged "mText" the pressed button color while the
 * view holds focus and the normal button color once focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import yxad.com.client2779769.component.ImgTxtButton;

public final class ButtonFocusHighlight implements View.OnFocusChangeListener
{
	public ButtonFocusHighlight(ImgTxtButton paramButtonView)
	{
	}

	/**
	 * The view must contain a TextView tagged "mText"; otherwise the lookup returns null and
	 * setTextColor throws.
	 */
	public final void onFocusChange(View paramView, boolean paramBoolean)
	{
		if (paramBoolean)
		{
			((TextView) paramView.findViewWithTag("mText"))
					.setTextColor(paramView.getResources().getColor(yxad.com.client2779769.R.color.btncolor_press));
			return;
		}
		((TextView) paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(
				yxad.com.client2779769.R.color.btncolor));
	}
}
