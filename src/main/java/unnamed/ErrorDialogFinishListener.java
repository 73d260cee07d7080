/*
 * Close-button handler for the grid load error dialog: it finishes the activity that hosts the
 * grid view, reaching it through the error task's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 加载发生异常错误时，如果取消就退出当前页面
 */
final class ErrorDialogFinishListener implements DialogInterface.OnClickListener {
   private GridErrorDialogTask dialogTask;


   ErrorDialogFinishListener(GridErrorDialogTask dialogTask) {
      this.dialogTask = dialogTask;
   }


   public void onClick(DialogInterface dialog, int which) {
      CListGridImgTxtView.getActivity(this.dialogTask.fetchTask.gridView).finish();
   }


}
