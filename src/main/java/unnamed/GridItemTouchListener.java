/*
 * Gives a grid item touch feedback: the pressed color on ACTION_DOWN, and the normal list color on
 * up, outside or cancel. Moves leave the color unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyGridImageTextItem;

public final class GridItemTouchListener implements View.OnTouchListener
{
	public GridItemTouchListener(MyGridImageTextItem item)
	{
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.listcolor_press));
      } else if (event.getAction() == MotionEvent.ACTION_UP ||event.getAction()== MotionEvent.ACTION_OUTSIDE|| event.getAction()== MotionEvent.ACTION_CANCEL){
    	  v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
      }
      // Returning false leaves the event unconsumed, so click handling on the same view still
      // runs.
      return false;
		}
}
