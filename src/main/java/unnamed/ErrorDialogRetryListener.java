package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 加载发生异常错误时，如果重试就继续抓取记录
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
   private GridErrorDialogTask dialogTask;


   ErrorDialogRetryListener(GridErrorDialogTask dialogTask) {
      this.dialogTask = dialogTask;
   }


   /**
    * Retry reuses the same fetch task, so the page index that failed is requested again.
    */
   public void onClick(DialogInterface dialog, int which) {
      // 显示进度对话框
      CListGridImgTxtView.getLoadingDialog(this.dialogTask.fetchTask.gridView).show();
      // 再次抓取数据
      new Thread(CListGridImgTxtView.getFetchTask(this.dialogTask.fetchTask.gridView)).start();
   }


}
