/*
 * Gives a list row press feedback by switching to the pressed colour on touch down. Any event
 * other than down or move, such as up or cancel, restores the normal list colour.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ListItemTouchListener2 implements View.OnTouchListener {
    ListItemTouchListener2(PersonWeiboAdapter adapter) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(yxad.com.client2779769.R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setBackgroundColor(view.getResources().getColor(yxad.com.client2779769.R.color.listcolor1));
        }

        // Returning false leaves the touch unconsumed, so the row's own click handling still runs.
        return false;
    }
}
