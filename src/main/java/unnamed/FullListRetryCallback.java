/*
 * Empty callback for the full-screen list view; onReturn shows the view's empty state, the same
 * call FullListEmptyCallback makes.
 */
package unnamed;

import yxad.com.client2779769.view.CListFullView;

//refresh for empty data
public final class FullListRetryCallback implements EmptyCallback {
    private CListFullView listView;

    public FullListRetryCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onReturn() {
        CListFullView.showEmpty(listView);
    }
}
