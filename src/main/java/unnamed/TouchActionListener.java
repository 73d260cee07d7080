/*
 * Calls refreshMenuBar on the activity for every touch event and returns false, so the event is
 * not consumed and the view's normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.BaseActivity;

public final class TouchActionListener
    implements android.view.View.OnTouchListener
{

    private final BaseActivity activity;

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.refreshMenuBar();
        return false;
    }

    public TouchActionListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
