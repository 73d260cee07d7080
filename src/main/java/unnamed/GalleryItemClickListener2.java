/*
 * Tap on a gallery grid cell: starts again from page 1 with the tapped item's id as the category.
 * It flags the old items for clearing, shows progress and runs the fetch task on a new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGridView;

final class GalleryItemClickListener2 implements android.view.View.OnClickListener {
    private GalleryGridAdapter adapter;
    private GridItem gridItem;

    GalleryItemClickListener2(GalleryGridAdapter galleryadapter, GridItem griditem) {
        adapter = galleryadapter;
        gridItem = griditem;
    }

    public final void onClick(View view) {
        // restart from the first page with the chosen category
        CListGridView.setPage(adapter.grid, 1);
        CListGridView.getParams(adapter.grid).categoryId = gridItem.id;
        // Without this flag, DataUpdateTask would append the new category's items to the old ones.
        CListGridView.setClearOnLoad(adapter.grid, true);
        CListGridView.getProgressDialog(adapter.grid).show();
        (new Thread(CListGridView.getFetchTask(adapter.grid))).start();
    }
}
