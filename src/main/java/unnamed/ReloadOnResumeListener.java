/*
 * On resume, gives the list view's stored result back to its activity to show again; nothing is
 * fetched.
 */
package unnamed;

import yxad.com.client2779769.view.CListView;

public final class ReloadOnResumeListener implements ActionListener {
    private CListView listView;

    public ReloadOnResumeListener(final CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onResume() {
        CListView.getActivity(this.listView).showListInfo(CListView.getListInfo(this.listView));
    }
}
