/*
 * Fetches one page for the gallery view on a background thread: it marks the view as fetching,
 * requests the current page through ApiClient with the view's request and filter, stores the
 * result on the view and dismisses the loading dialog. Follow-up UI work goes through the view's
 * handler, either a result dialog or an error prompt.
 */
package unnamed;

import yxad.com.client2779769.view.CListGalleryView;

//run load task
public final class GalleryLoadRunnable implements Runnable {
    final CListGalleryView galleryView;

    public GalleryLoadRunnable(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void run() {
        CListGalleryView.setFetching(galleryView, true);
        try {
            CListGalleryView.setResult(galleryView, ApiClient.fetchList(CListGalleryView.getActivity(galleryView), CListGalleryView.getRequest(galleryView), "", CListGalleryView.getPage(galleryView), 0, CListGalleryView.getFilter(galleryView)));
            CListGalleryView.setFetchDone(galleryView, false);
            CListGalleryView.getLoadingDialog(galleryView).dismiss();
            // A failed result posts its message dialog; a good one is merged through showNoMore.
            if (!CListGalleryView.getListInfo(galleryView).status.success) {
                final AddressApiResult result = CListGalleryView.getListInfo(galleryView).status;
                final String pageTitle = CListGalleryView.getListInfo(galleryView).status.message;
                galleryView.handler.post(new GalleryPostLoadRunnable(this, result, pageTitle));
            } else {
                CListGalleryView.showNoMore(galleryView);
            }
        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(galleryView).dismiss();
            CListGalleryView.setFetching(galleryView, false);
            galleryView.handler.post(new LoadErrorRunnable(this, e));
        }
    }
}
