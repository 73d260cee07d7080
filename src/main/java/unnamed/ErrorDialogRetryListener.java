package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridImgTxtView;
import yxad.com.client2779769.view.CommodityDetailPageView;

/**
 * 加载发生异常错误时，如果重试就继续抓取记录
 * Retry button of the load error dialog, of a CListGridImgTxtView (GridErrorDialogTask) or of a
 * CommodityDetailPageView (ErrorDialogRunnable): shows the progress dialog again and restarts
 * loading on a new thread, away from the UI thread.
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
   private GridErrorDialogTask dialogTask;
   private ErrorDialogRunnable parent;


   ErrorDialogRetryListener(GridErrorDialogTask dialogTask) {
      this.dialogTask = dialogTask;
   }

   ErrorDialogRetryListener(ErrorDialogRunnable parent) {
      this.parent = parent;
   }


   /**
    * Retry reuses the same fetch task, so the page index that failed is requested again.
    */
   public void onClick(DialogInterface dialog, int which) {
      if (this.parent != null) {
         (CommodityDetailPageView.getProgressDialog(this.parent.owner.pageView)).show();
         (new Thread(CommodityDetailPageView.getLoadTask(this.parent.owner.pageView))).start();
         return;
      }
      // 显示进度对话框
      CListGridImgTxtView.getLoadingDialog(this.dialogTask.fetchTask.gridView).show();
      // 再次抓取数据
      new Thread(CListGridImgTxtView.getFetchTask(this.dialogTask.fetchTask.gridView)).start();
   }


}
