package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.view.CListGalleryView;

/**
 * Clicks in a CListGalleryView. Built with the gallery, it handles a click on a feed page of the
 * gallery (runs that entry's action). Built with a GalleryListAdapter and a cell (图片滚动项点击监听),
 * it handles a click on the cell's image (restarts the gallery at page 1 for the cell's link).
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    private CListGalleryView galleryView;
    private GalleryListAdapter adapter;
    private GridItem item;

    public GalleryItemClickListener(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    GalleryItemClickListener(GalleryListAdapter adapter, GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // Positions past the end of the feed list are ignored; for example, a click at 5 with 5
        // items does nothing.
        if ((CListGalleryView.getFeedItems(galleryView).size() > 0) && (CListGalleryView.getFeedItems(galleryView).size() > position)) {
            FeedItem item = (FeedItem) CListGalleryView.getFeedItems(galleryView).get(position);
            // Items with no actions do nothing.
            if ((item.actions == null) || (item.actions.size() <= 0)) return;
            // The first action marked selected wins; if none is marked, the first action runs.
            ActionItem action = item.actions.get(0);
            for (int i = 0; i < item.actions.size(); i++) {
                if (item.actions.get(i).selected) {
                    action = item.actions.get(i);
                    break;
                }
            }
            if (action != null) {
                ActionDispatcher.runAction(CListGalleryView.getActivity(galleryView), action, null);
            }
        }
    }

    /**
     * A click restarts the gallery at page 1 for the item's link. The refresh flag is set before
     * the fetch thread starts.
     */
    public final void onClick(View view) {
      
      CListGalleryView.setPage(adapter.gallery, 1);
      CListGalleryView.getRequest(adapter.gallery).link = this.item.link;      
      CListGalleryView.setRefresh(adapter.gallery, true);
      // A new loading dialog is created for each click and shown before the worker thread starts.
      CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(view.getContext()));
      CListGalleryView.getLoadingDialog(adapter.gallery).show();
      // 开始抓取数据
      new Thread(CListGalleryView.getFetchTask(adapter.gallery)).start();
      
    }
}
