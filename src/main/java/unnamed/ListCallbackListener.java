/*
 * Action listener whose onResume shows the grid's current data again through the activity's
 * showListInfo.
 */
package unnamed;

import yxad.com.client2779769.view.CListGridView;

public final class ListCallbackListener implements ActionListener {

    private CListGridView listView;

    public ListCallbackListener(CListGridView cllistgrid) {
        listView = cllistgrid;
    }

    public final void onResume() {
        CListGridView.getActivity(listView).showListInfo(CListGridView.getData(listView));
    }
}
