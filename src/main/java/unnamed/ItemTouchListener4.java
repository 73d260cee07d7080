/*
 * Highlights a full-screen list row while it is pressed and restores its striped colour
 * afterwards.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

//item touch highlight -- full screen list view
final class ItemTouchListener4 implements View.OnTouchListener {
    private int position;

    ItemTouchListener4(FullListAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent mv) {
        if (mv.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }
        else if (mv.getAction() != MotionEvent.ACTION_MOVE) {
            if (position % 2 == 1)
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
            else
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
        }
        // Returning false leaves the event unconsumed, so the row's own touch handling and click
        // listener still run.
        return false;
    }
}
