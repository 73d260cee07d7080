package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGalleryView;

/**
 * 图片滚动项点击监听
 */
final class GalleryItemClickListener implements View.OnClickListener {


   private GalleryListAdapter adapter;
   private GridItem item;


   GalleryItemClickListener(GalleryListAdapter adapter, GridItem item) {
      this.adapter = adapter;
      this.item = item;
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
