/*
 * Background job that loads the grid's current page. It sets the loading flag, then fetches with
 * the grid's params, page and filter, and stores the result on the grid. A failed status posts
 * PostResultTask to the UI handler, and success calls postUpdate. An exception dismisses the
 * progress dialog and posts ErrorDialogTask instead.
 */
package unnamed;

import yxad.com.client2779769.view.CListGridView;

public final class FetchDataTask implements Runnable {

    final CListGridView grid;

    public FetchDataTask(CListGridView cllistgrid) {
        grid = cllistgrid;
    }

    public final void run() {
        CListGridView.setLoading(grid, true);
        try {
            CListGridView.setData(grid, ApiClient.fetchList(CListGridView.getActivity(grid), CListGridView.getParams(grid), "", CListGridView.getPage(grid), 0, CListGridView.getFilter(grid)));
            CListGridView.setFirstLoad(grid, false);
            if (!CListGridView.getData(grid).status.success) {
                AddressApiResult result = CListGridView.getData(grid).status;
                String s = CListGridView.getData(grid).status.message;
                // Loading is cleared here because PostResultTask, posted next, does not clear it.
                CListGridView.setLoading(grid, false);
                CListGridView.getUiHandler(grid).post(new PostResultTask(this, result, s));
            } else {
                CListGridView.postUpdate(grid);
            }
        } catch (Exception exception1) {
            CListGridView.getProgressDialog(grid).dismiss();
            CListGridView.setLoading(grid, false);
            CListGridView.getUiHandler(grid).post(new ErrorDialogTask(this, exception1));
        }
    }
}
