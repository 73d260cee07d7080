/*
 * Merges the latest fetched page, held in the gallery view's list info, into the view's displayed
 * lists and refreshes the gallery adapter. A reset empties both lists first; otherwise a trailing
 * placeholder entry is dropped from each list. Feed items take precedence: if the page has any
 * they are appended and shown through PhotoListAdapter, else its grid items are appended and shown
 * through GalleryListAdapter. On page 1 a fresh adapter is set, on later pages the existing
 * adapter is pointed at the grown list. It ends by showing the list info and clearing the fetching
 * flag.
 */
package unnamed;

import java.util.Iterator;

import yxad.com.client2779769.view.CListGalleryView;

//update displayed list data
public final class GalleryUpdateRunnable implements Runnable {
    private CListGalleryView galleryView;

    public GalleryUpdateRunnable(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void run() {
        // When resetting, all earlier pages are discarded so the new page starts the list.
        if (CListGalleryView.isResetting(galleryView)) {
            CListGalleryView.getFeedItems(galleryView).clear();
            CListGalleryView.getGridItems(galleryView).clear();
        } else {
            // The last feed item is removed only when it is a PlaceholderItem, so a real last
            // entry is never dropped; an empty list is left alone.
            if (CListGalleryView.getFeedItems(galleryView).size() > 0 && CListGalleryView.getFeedItems(galleryView).get(CListGalleryView.getFeedItems(galleryView).size() - 1) instanceof PlaceholderItem) {
                CListGalleryView.getFeedItems(galleryView).remove(CListGalleryView.getFeedItems(galleryView).size() - 1);
                if (CListGalleryView.getTotalPages(galleryView) == 1) {
                    PhotoListAdapter photoAdapter = (PhotoListAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    photoAdapter.items = CListGalleryView.getFeedItems(galleryView);
                    photoAdapter.notifyDataSetChanged();
                }
            }
            // Grid lists use PlaceholderItemList as their placeholder and are trimmed the same
            // way.
            if (CListGalleryView.getGridItems(galleryView).size() > 0 && CListGalleryView.getGridItems(galleryView).get(CListGalleryView.getGridItems(galleryView).size() - 1) instanceof PlaceholderItemList) {
                CListGalleryView.getGridItems(galleryView).remove(CListGalleryView.getGridItems(galleryView).size() - 1);
                if (CListGalleryView.getTotalPages(galleryView) == 1) {
                    GalleryListAdapter galleryAdapter = (GalleryListAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    galleryAdapter.items = CListGalleryView.getGridItems(galleryView);
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        }
        // The page count comes from the latest page, whether it is added or starts the list.
        CListGalleryView.setTotalPages(galleryView, CListGalleryView.getListInfo(galleryView).total);
        if (CListGalleryView.getListInfo(galleryView).feedItems.size() > 0) {
            Iterator<FeedItem> it = CListGalleryView.getListInfo(galleryView).feedItems.iterator();
            while (it.hasNext()) {
                CListGalleryView.getFeedItems(galleryView).add(it.next());
            }
            if (CListGalleryView.getListInfo(galleryView).paging.pageNumber > CListGalleryView.getPage(galleryView)) {
            }
            // Later pages reuse the gallery's adapter, cast to the type matching the list; an
            // exception from that cast or update is caught and the adapter is left as it was.
            if (CListGalleryView.getPage(galleryView) > 1) {
                try {
                    PhotoListAdapter photoAdapter = (PhotoListAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    photoAdapter.items = CListGalleryView.getFeedItems(galleryView);
                    photoAdapter.notifyDataSetChanged();
                } catch (Exception ne) {
                }
            } else {
                // Page 1 gets a new PhotoListAdapter built from the view, replacing any adapter
                // from an earlier list.
                CListGalleryView.getGallery(galleryView).setAdapter(new PhotoListAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
            }
        } else if (CListGalleryView.getListInfo(galleryView).gridItems.size() > 0) {
            Iterator<GridItem> it2 = CListGalleryView.getListInfo(galleryView).gridItems.iterator();
            while (it2.hasNext()) {
                CListGalleryView.getGridItems(galleryView).add(it2.next());
            }
            if (CListGalleryView.getListInfo(galleryView).paging.pageNumber > CListGalleryView.getPage(galleryView)) {
            }
            if (CListGalleryView.getPage(galleryView) > 1) {
                try {
                    GalleryListAdapter galleryAdapter2 = (GalleryListAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    galleryAdapter2.items = CListGalleryView.getGridItems(galleryView);
                    galleryAdapter2.notifyDataSetChanged();
                } catch (Exception e2) {
                }
            } else {
                CListGalleryView.getGallery(galleryView).setAdapter(new GalleryListAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
            }
        }
        CListGalleryView.getActivity(galleryView).showListInfo(CListGalleryView.getListInfo(galleryView));
        // Clearing the flag last lets GallerySelectionListener start the next fetch only after the
        // lists and adapter are updated.
        CListGalleryView.setFetching(galleryView, false);
    }
}
