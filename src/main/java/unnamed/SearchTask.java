/*
 * Background loader for CListFullView. It marks the view loading, fetches the current page for the
 * view's request through ApiClient and stores the result on the view. Success calls
 * onLoadSucceeded. A failed status posts SearchResultPoster, and an exception clears loading and
 * posts SearchErrorPoster, both through the view's handler.
 */
package unnamed;

import yxad.com.client2779769.view.CListFullView;

public final class SearchTask implements Runnable {
	final CListFullView view;
	public SearchTask(CListFullView listView) {
		this.view = listView;
	}
	
	public final void run() {
		{
			CListFullView.setLoading(view, true);
			try {
				CListFullView.setResult(view, ApiClient.fetchList(
						CListFullView.getActivity(view), CListFullView
								.getRequest(view), "", CListFullView
								.getPage(view), 0,
								CListFullView.getRequest(view)));
				// The pending-reload flag is cleared only after a fetch that does not throw.
				CListFullView.setPendingReload(view, false);
				if (!CListFullView.getResult(view).status.success) {
					AddressApiResult r = CListFullView
							.getResult(view).status;
					String des = CListFullView.getResult(view).status.message;
					CListFullView.getHandler(view).post(new SearchResultPoster(this, r, des));
				}
				else
					CListFullView.onLoadSucceeded(view);
		
			} catch (Exception e) {
				CListFullView.setLoading(view, false);
				CListFullView.getHandler(view).post(new SearchErrorPoster(this, e));
			}
		}
	}
}
