/*
 * Tapping a grid cell reloads the grid for that item. The page is reset to 1, the request's
 * sourceId becomes the item id and refresh is set. Then the loading dialog is shown and the fetch
 * task runs on a new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGridImgTxtView;

final class GridItemClickListener3 implements View.OnClickListener {
	private GridAdapter2 adapter;
	private GridItem item;
	GridItemClickListener3(GridAdapter2 adapter
			, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridImgTxtView.setPage(adapter.gridView, 1);
		
		CListGridImgTxtView.getRequest(adapter.gridView).sourceId = item.id;
		CListGridImgTxtView.setRefresh(adapter.gridView, true);
		CListGridImgTxtView.getLoadingDialog(adapter.gridView).show();
		new Thread(CListGridImgTxtView.getFetchTask(adapter.gridView)).start();
	}

}
