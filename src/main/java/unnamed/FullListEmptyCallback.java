/*
 * Empty-data callback for the full-screen list view: onReturn asks CListFullView to show its empty
 * state for the view it was built with.
 */
package unnamed;

import yxad.com.client2779769.view.CListFullView;

//refresh for empty data
public final class FullListEmptyCallback implements EmptyCallback {
    private CListFullView listView;

    public FullListEmptyCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onReturn() {
        CListFullView.showEmpty(listView);
    }
}
