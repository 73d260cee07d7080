/*
 * Calls selectTab on the activity with the index given at construction and true each time the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

public final class TabClickListener
    implements android.view.View.OnClickListener
{

    private int index;
    private BaseActivity activity;

    public final void onClick(View view)
    {
        activity.selectTab(index, true);
    }

    public TabClickListener(BaseActivity baseactivity, int i)
    {
        activity = baseactivity;
        index = i;
    }
}
