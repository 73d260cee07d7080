/*
 * Empty-list callback for the gallery view: onReturn asks CListGalleryView to reload the gallery
 * it was built with.
 */
package unnamed;

import yxad.com.client2779769.view.CListGalleryView;

//refresh for empty list
public final class GalleryEmptyCallback implements EmptyCallback {
    private CListGalleryView galleryView;

    public GalleryEmptyCallback(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void onReturn() {
        CListGalleryView.reload(galleryView);
    }
}
