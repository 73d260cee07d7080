/*
 * Calls toggle on the activity's menuBar each time the attached view is clicked; menuBar is read
 * at click time, not construction.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

public final class ToolbarClickListener
    implements android.view.View.OnClickListener
{

    private BaseActivity activity;

    public final void onClick(View view)
    {
        activity.menuBar.toggle();
    }

    public ToolbarClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
