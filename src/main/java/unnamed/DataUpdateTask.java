/*
 * Applies the data already stored on the grid to its views on whatever thread runs it. It can
 * first empty the accumulated lists, then builds or updates the label strip. It appends either the
 * new feed items or the new grid items and binds or refreshes the matching adapter. It ends by
 * clearing the loading flag, showing list info and dismissing the progress dialog.
 */
package unnamed;

import java.util.Iterator;

import yxad.com.client2779769.view.CListGridView;

public final class DataUpdateTask implements Runnable {
    private CListGridView grid;

    public DataUpdateTask(CListGridView cllistgrid) {
        grid = cllistgrid;
    }

    public final void run() {
        // A category tap sets this flag and resets the grid to page 1, so the old items are
        // dropped. A scroll-triggered page leaves it false, so the items accumulate.
        if (CListGridView.isClearOnLoad(grid)) {
            CListGridView.getFeedItems(grid).clear();
            CListGridView.getGridItems(grid).clear();
        }
        // Both lists empty means a first fill, so the labels are built from scratch. Otherwise the
        // existing labels are updated in place.
        if (CListGridView.getFeedItems(grid).size() <= 0 && CListGridView.getGridItems(grid).size() <= 0) {
            grid.initLabels(CListGridView.getData(grid).labels);
        } else {
            CListGridView.updateLabels(grid, CListGridView.getData(grid).labels);
        }
        // Feed items take precedence: grid items are appended only when this page has no feed
        // items.
        if (CListGridView.getData(grid).feedItems.size() > 0) {
            for (Iterator iterator1 = CListGridView.getData(grid).feedItems.iterator(); iterator1.hasNext(); CListGridView.getFeedItems(grid).add((FeedItem) iterator1.next()))
                ;
            // Page 2 and later reuse the adapter already on the grid view and point it at the
            // accumulated list. Any exception here, such as a cast to the other adapter type, is
            // caught and ignored.
            if (CListGridView.getPage(grid) > 1) {
                try {
                    ((ImageGridAdapter) CListGridView.getGridView(grid).getAdapter()).items = CListGridView.getFeedItems(grid);
                    ((ImageGridAdapter) CListGridView.getGridView(grid).getAdapter()).notifyDataSetChanged();
                } catch (Exception exception1) {
                }
            } else {
                // Page 1 installs a new adapter, which reads the grid's feed list in its
                // constructor.
                CListGridView.getGridView(grid).setAdapter(new ImageGridAdapter(grid, CListGridView.getActivity(grid)));
            }
        } else if (CListGridView.getData(grid).gridItems.size() > 0) {
            for (Iterator iterator = CListGridView.getData(grid).gridItems.iterator(); iterator.hasNext(); CListGridView.getGridItems(grid).add((GridItem) iterator.next()))
                ;
            if (CListGridView.getPage(grid) > 1) {
                try {
                    ((GalleryGridAdapter) CListGridView.getGridView(grid).getAdapter()).items = CListGridView.getGridItems(grid);
                    ((GalleryGridAdapter) CListGridView.getGridView(grid).getAdapter()).notifyDataSetChanged();
                } catch (Exception exception) {
                }
            } else {
                CListGridView.getGridView(grid).setAdapter(new GalleryGridAdapter(grid, CListGridView.getActivity(grid)));
            }
        }
        // Reached whether or not the page had items, so loading ends and the dialog closes either
        // way.
        CListGridView.setLoading(grid, false);
        CListGridView.getActivity(grid).showListInfo(CListGridView.getData(grid));
        CListGridView.getProgressDialog(grid).dismiss();
    }
}
