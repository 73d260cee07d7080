package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListView;

/**
 * Click on the header row hides its text and starts another fetch on a new thread.
 */
final class ExpandClickListener implements View.OnClickListener {

    private ResultListAdapter adapter;

    ExpandClickListener(final ResultListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        // The next page is added to the rows; the row hides its text while the page loads.
        CListView.setReset(this.adapter.listView, false);
        view.findViewById(yxad.com.client2779769.R.id.title).setVisibility(View.GONE);
        view.findViewById(yxad.com.client2779769.R.id.summary).setVisibility(View.GONE);
        CListView.resetPaging(this.adapter.listView);
        (new Thread(CListView.getRefreshTask(this.adapter.listView))).start();
    }
}
