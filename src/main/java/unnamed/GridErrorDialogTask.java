/*
 * Shows a load error as an alert dialog with the exception message, a retry button that starts
 * fetching again and a close button that finishes the activity; both listeners reach the grid
 * through fetchTask.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 加载记录发生错误时的运行的任务
 */
final class GridErrorDialogTask implements Runnable {


   final GridFetchTask fetchTask;
   private Exception exception;


   GridErrorDialogTask(GridFetchTask fetchTask, Exception exception) {
      this.fetchTask = fetchTask;
      this.exception = exception;
   }


   public void run() {
      // Any failure while building or showing the dialog is swallowed, and no dialog appears.
      try {
         // 输出错误报告
         new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.fetchTask.gridView)).setIcon(R.drawable.icon32x32)
               .setTitle(R.string.prompt).setMessage(exception.getMessage())
               .setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close,
                     new ErrorDialogFinishListener(this)).show();
      } catch (Exception localException) {}
   }


}
