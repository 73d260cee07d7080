/*
 * Touch listener that keeps nothing from its grid and returns false, so it never consumes the
 * touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.CListGridView;

public final class NoOpTouchListener implements android.view.View.OnTouchListener {

    public NoOpTouchListener(CListGridView cllistgrid) {
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return false;
    }
}
