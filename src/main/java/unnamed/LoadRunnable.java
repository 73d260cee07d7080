/*
 * Background loader for the list view: it marks the view busy, fetches the current page with the
 * view's request params and extra params, stores the result on the view, then either refreshes the
 * list or hands a failure to the handler thread.
 */
package unnamed;

import yxad.com.client2779769.view.CListView;

/**
 * Background fetch of the current page, of the server's page size (0) as the first page was
 * loaded, using the list's request params and session.
 */
public final class LoadRunnable implements Runnable {
    final CListView view;

    public LoadRunnable(final CListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CListView.setBusy(this.view, true);

        try {
            CListView.setSearching(this.view, false);
            CListView.setListInfo(this.view, ApiClient.fetchList(CListView.getActivity(this.view), CListView.getRequestParams(this.view), "", CListView.getPage(this.view), 0, CListView.getExtraParams(this.view)));
            // The stored info is read back, so its status decides between refreshing and
            // reporting.
            if (!CListView.getListInfo(this.view).status.success) {
                AddressApiResult result = CListView.getListInfo(this.view).status;
                String message = CListView.getListInfo(this.view).status.message;
                // On a failed status the status object and its message go to ListRefreshTask,
                // which runs on the handler's thread.
                CListView.getHandler(this.view).post(new ListRefreshTask(this, result, message));
            } else {
                CListView.refreshList(this.view);
            }

        } catch (Exception e) {
            // Only the exception path clears the busy flag here, before the error dialog task is
            // posted to the handler.
            CListView.setBusy(this.view, false);
            CListView.getHandler(this.view).post(new ErrorDialogTask2(this, e));
        }
    }
}
