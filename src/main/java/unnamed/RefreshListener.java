/*
 * Callback for a returning screen that reloads the list view's data, passing the view's own
 * activity.
 */
package unnamed;

import yxad.com.client2779769.view.CListView;

public final class RefreshListener implements EmptyCallback {

    private CListView listView;

    public RefreshListener(final CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onReturn() {
        CListView.reload(this.listView, CListView.getActivity(this.listView));
    }
}
