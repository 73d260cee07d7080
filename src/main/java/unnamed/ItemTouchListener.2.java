package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

/**
 * 列表项触摸时切换背景色
 */
final class ItemTouchListener implements View.OnTouchListener {


   ItemTouchListener(GridItemAdapter item) {}


   /**
    * DOWN shows the pressed color, and any action other than MOVE restores it. Returning false
    * lets the click listener still get the event.
    */
   public final boolean onTouch(View v, MotionEvent e) {
      if (e.getAction() == MotionEvent.ACTION_DOWN)
         v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));

      else if (e.getAction() != MotionEvent.ACTION_MOVE)
         v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));

      return false;
   }


}
