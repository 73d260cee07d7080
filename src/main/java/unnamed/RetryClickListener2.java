/*
 * Handles a tap on the full-screen list's more row: it swaps the row's title and summary for its
 * loading indicator, prepares the load and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListFullView;

//load more items for full screen list view
final class RetryClickListener2 implements View.OnClickListener {
    private FullListAdapter adapter;

    RetryClickListener2(FullListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Setting loading first keeps FullListAdapter from restoring the title and retry handler
        // on this row while the load runs.
        CListFullView.setLoading(adapter.listView, true);
        v.findViewById(R.id.title).setVisibility(View.GONE);
        v.findViewById(R.id.summary).setVisibility(View.GONE);
        v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        CListFullView.prepareLoad(adapter.listView);
        new Thread(CListFullView.getLoadTask(adapter.listView)).start();
    }
}
