/*
 * Reacts to gallery selection changes: it allows touch on the activity's content layout only while
 * the first item is selected, and fetches the next page when the last loaded item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.view.CListGalleryView;

//gallery item selected event
public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView galleryView;
    private ListInfo page;

    public GallerySelectionListener(CListGalleryView listGalleryView,ListInfo page) {
        this.galleryView = listGalleryView;
        this.page = page;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (position == 0) {
            CListGalleryView.getActivity(galleryView).contentLayout.setTouchable(true);
        }
        else {
            CListGalleryView.getActivity(galleryView).contentLayout.setTouchable(false);
        }

        // The last loaded index is page size times current page minus one, e.g. 10 items per page
        // on page 2 gives index 19; the page must also be below the total and no fetch may be
        // running.
        if (page.feedItems.size() * CListGalleryView.getPage(galleryView) - 1 == position && (CListGalleryView.getPage(galleryView) < CListGalleryView.getTotalPages(galleryView) && !CListGalleryView.isFetching(galleryView)))
        {
            // The refresh flag is cleared and the page counter raised before the thread starts, so
            // the new page number is already set when the fetch task runs.
            CListGalleryView.setRefresh(galleryView, false);
            CListGalleryView.incrementPage(galleryView);
            new Thread(CListGalleryView.getFetchTask(galleryView)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
