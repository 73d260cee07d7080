/*
 * Handles an activity result for the list. Only when the request code is 60234 and the bound
 * action has type 261 does it empty the adapter's rows, redraw, and start FetchRunnable to load
 * fresh data in the background.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.CListView;

public final class RefreshResultListener implements ActivityResultListener {

    private ActionItem action;

    /**
     * Package-visible so FetchRunnable and ApplyResultRunnable can reach the list view through
     * this listener.
     */
    final CListView listView;

    public RefreshResultListener(final CListView listView, final ActionItem action) {
        this.listView = listView;
        this.action = action;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 60234 && this.action.actionType == 261) {
            CListView.getItemAdapter(this.listView).items.clear();
            CListView.getItemAdapter(this.listView).notifyDataSetChanged();
            (new Thread(new FetchRunnable(this))).start();
        }
    }

}
