/*
 * Action listener that, when onResume fires, has CListFullView refresh the items of the list view
 * it was built with.
 */
package unnamed;

import yxad.com.client2779769.view.CListFullView;

//refresh for full list view
public final class FullListRefreshCallback implements ActionListener {
    private CListFullView listView;

    public FullListRefreshCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onResume() {
        CListFullView.refreshItems(listView);
    }
}
