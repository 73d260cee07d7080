/*
 * Closes the activity by calling finish on it whenever the view this listener is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

public final class FinishClickListener
    implements android.view.View.OnClickListener
{

    private final BaseActivity activity;

    public final void onClick(View view)
    {
        activity.finish();
    }

    public FinishClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
