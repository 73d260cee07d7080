/*
 * Removes one row from an adapter's items once a delete result comes back, then updates what the
 * list shows: the empty hint when nothing is left, otherwise a plain redraw. The adapter, activity
 * and position are reached through the holder's chain of outer objects.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import yxad.com.client2779769.view.CListView;

final class EmptyCheckRunnable implements Runnable {

    private ResultHolder holder;

    EmptyCheckRunnable(final ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The position is the one captured by the owner when it was bound, and removing it shifts
        // every later row down by one.
        this.holder.outer.owner.adapter.items.remove(this.holder.outer.owner.position);
        // show the empty hint once the last entry is gone
        if (this.holder.outer.owner.adapter.items.size() == 0) {
            // The list hides and the empty view shows.
            CListView.getListView(this.holder.outer.owner.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyView(this.holder.outer.owner.adapter.listView).setVisibility(View.VISIBLE);
            ((TextView) this.holder.outer.owner.adapter.listView.findViewById(yxad.com.client2779769.R.id.emptyHint)).setText(this.holder.outer.owner.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.warnstring23));
        } else {
            // With rows still present, only the adapter is told to redraw; the list and empty view
            // keep their current visibility.
            CListView.getItemAdapter(this.holder.outer.owner.adapter.listView).notifyDataSetChanged();
        }
    }
}
