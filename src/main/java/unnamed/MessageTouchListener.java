package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which shop's message box is being typed into, so the adapter gives it focus back after
 * a redraw.
 */
final class MessageTouchListener implements View.OnTouchListener {
    private CartAdapter adapter;
    private int position;

    MessageTouchListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.adapter.focusedPosition = this.position;
        // false lets the box handle the touch itself.
        return false;
    }
}
