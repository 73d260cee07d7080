/*
 * Touch listener that gives the child TextView tagged "mText" the pressed button color on down and
 * the normal button color on up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import yxad.com.client2779769.component.ImgTxtButton;

public final class ButtonTouchTextColor implements View.OnTouchListener
{
	/**
	 * The button argument is not kept; only the touched view is used.
	 */
	public ButtonTouchTextColor(ImgTxtButton paramButtonView)
	{
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		// Moves and any other action leave the text
		// color unchanged.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			((TextView) paramView.findViewWithTag("mText"))
					.setTextColor(paramView.getResources().getColor(yxad.com.client2779769.R.color.btncolor_press));
		else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
			((TextView) paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(
					yxad.com.client2779769.R.color.btncolor));
		// Returning false leaves the event unconsumed, so the view's own press and click handling
		// still runs.
		return false;
	}
}
