/*
 * Runs on the gallery view's handler after a fetch whose status reports failure, and passes that
 * status to the view's showResult together with the gallery's activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import yxad.com.client2779769.view.CListGalleryView;

final class GalleryPostLoadRunnable implements Runnable {
    private GalleryLoadRunnable loader;
    private AddressApiResult result;
    private String title;

    /**
     * title is the status message taken by GalleryLoadRunnable.
     */
    GalleryPostLoadRunnable(GalleryLoadRunnable loader, AddressApiResult result, String title) {
        this.loader = loader;
        this.result = result;
        this.title = title;
    }

    @Override
    public final void run() {
        loader.galleryView.showResult(CListGalleryView.getActivity(loader.galleryView), result);
        ArrayList titles = new ArrayList();
        HashMap<String , String> hm = new HashMap<String , String>();
        hm.put("text", title);
        titles.add(hm);
    }
}
