/*
 * Click handler that sends the user from the list's host activity back to the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;
import yxad.com.client2779769.view.CListView;

public final class HomeClickListener implements android.view.View.OnClickListener {
    private CListView listView;

    public HomeClickListener(final CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(final View view) {
        // Together they return to an existing main activity instead of stacking another.
        Intent intent;
        (intent = new Intent(CListView.getActivity(this.listView), main.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The start goes through the host activity, so no new-task flag is needed for the launch
        // to land in the current task.
        CListView.getActivity(this.listView).startActivity(intent);
    }
}
