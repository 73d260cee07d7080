/*
 * Action listener that, on onResume, has the gallery's activity show again the list info last
 * stored on the gallery view.
 */
package unnamed;

import yxad.com.client2779769.view.CListGalleryView;

//refresh gallery list view
public final class GalleryRefreshCallback implements ActionListener {
    private CListGalleryView galleryView;

    public GalleryRefreshCallback(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void onResume() {
        CListGalleryView.getActivity(galleryView).showListInfo(CListGalleryView.getListInfo(galleryView));
    }
}
