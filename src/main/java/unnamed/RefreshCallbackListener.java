/*
 * Callback whose onReturn calls CListGridView.reload on the grid it was given.
 */
package unnamed;

import yxad.com.client2779769.view.CListGridView;

public final class RefreshCallbackListener implements EmptyCallback {

    private CListGridView listView;

    public RefreshCallbackListener(CListGridView cllistgrid) {
        listView = cllistgrid;
    }

    public final void onReturn() {
        CListGridView.reload(listView);
    }
}
