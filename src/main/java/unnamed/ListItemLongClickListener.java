/*
 * Long-press handler for a feed row that asks for confirmation in a dialog the user can't dismiss
 * without choosing. The confirm and cancel listeners are given this object, so they can read its
 * adapter, entry and position fields, which is why those fields are package-visible and final.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class ListItemLongClickListener implements View.OnLongClickListener {

    final ItemListAdapter adapter;

    final FeedItem entry;

    final int position;

    ListItemLongClickListener(final ItemListAdapter adapter, final FeedItem entry, final int position) {
        this.adapter = adapter;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(final View view) {
        (new AlertDialog.Builder(this.adapter.activity)).setTitle(this.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.prompt)).setMessage(this.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.warnstring14)).setPositiveButton(this.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.button_ok), new ConfirmClickListener(this)).setNegativeButton(this.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.cancel), new CancelClickListener(this)).setCancelable(false).show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
