/*
 * Posted to the UI thread to show the server's response message for a list entry, reaching the
 * list view and its activity through the holder chain.
 */
package unnamed;

import yxad.com.client2779769.view.CListView;

final class ListUpdateRunnable implements Runnable {

    private ResultHolder holder;

    private RequestResult data;

    ListUpdateRunnable(final ResultHolder holder, final RequestResult data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void run() {
        CListView.showEntry(this.holder.outer.owner.adapter.listView, this.holder.outer.owner.adapter.activity, this.data.response.message);
    }
}
