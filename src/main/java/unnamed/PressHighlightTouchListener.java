/*
 * Touch listener that gives a feed row the pressed color on finger down and restores the normal
 * list color on every other event except move; the adapter argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class PressHighlightTouchListener implements View.OnTouchListener {

    PressHighlightTouchListener(final ItemListAdapter adapter) {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Up, cancel and the rest restore the normal
        // color.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(yxad.com.client2779769.R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setBackgroundColor(view.getResources().getColor(yxad.com.client2779769.R.color.listcolor1));
        }

        // Returning false leaves the event unconsumed, so the row's click and long-press listeners
        // still run.
        return false;
    }
}
