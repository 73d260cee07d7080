/*
 * On each click, calls selectTab on the activity with the index fixed at construction and true.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

public final class SubTabClickListener
    implements android.view.View.OnClickListener
{

    private int index;
    private BaseActivity activity;

    public final void onClick(View view)
    {
        activity.selectTab(index, true);
    }

    public SubTabClickListener(BaseActivity baseactivity, int i)
    {
        activity = baseactivity;
        index = i;
    }
}
