package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.view.CListGalleryView;

//handle gallery item click event
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    private CListGalleryView galleryView;

    public GalleryItemClickListener(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // Positions past the end of the feed list are ignored; for example, a click at 5 with 5
        // items does nothing.
        if ((CListGalleryView.getFeedItems(galleryView).size() > 0) && (CListGalleryView.getFeedItems(galleryView).size() > position)) {
            FeedItem item = (FeedItem) CListGalleryView.getFeedItems(galleryView).get(position);
            // Items with no actions do nothing.
            if ((item.items == null) || (item.items.size() <= 0)) return;
            // The first action marked selected wins; if none is marked, the first action runs.
            ActionItem action = (ActionItem) item.items.get(0);
            for (int i = 0; i < item.items.size(); i++) {
                if (((ActionItem) item.items.get(i)).selected) {
                    action = (ActionItem) item.items.get(i);
                    break;
                }
            }
            if (action != null) {
                ActionDispatcher.runAction(CListGalleryView.getActivity(galleryView), action, null);
            }
        }
    }
}
