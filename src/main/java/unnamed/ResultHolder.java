package unnamed;

/**
 * Worker started when a long-pressed list entry is confirmed for removal: removes it from the
 * favourites, then drops the row (EmptyCheckRunnable) or shows the server message
 * (ListUpdateRunnable) on the list's UI thread.
 */
final class ResultHolder implements Runnable {
    final ConfirmClickListener outer;

    ResultHolder(final ConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        ItemListAdapter adapter = this.outer.owner.adapter;
        FeedItem entry = this.outer.owner.entry;
        try {
            RequestResult result = ApiClient.removeFavorite(adapter.activity, entry.itemId, entry.gid);
            if (!result.response.error) {
                adapter.listView.post(new EmptyCheckRunnable(this));
            } else {
                adapter.listView.post(new ListUpdateRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
