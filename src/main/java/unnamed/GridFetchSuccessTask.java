/*
 * Posted by GridFetchTask when the fetched status reports no success; on the UI thread it passes
 * that status and the activity to the grid view's showStatus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 加载出错后的运行的任务
 */
final class GridFetchSuccessTask implements Runnable {
   private GridFetchTask task;
   private AddressApiResult result;
   private String text;


   GridFetchSuccessTask(GridFetchTask task, AddressApiResult result, String text) {
      this.task = task;
      this.result = result;
      this.text = text;
   }


   public void run() {
      // 处理addressApiResult传递过来的结果状态
      this.task.gridView.showStatus(CListGridImgTxtView.getActivity(this.task.gridView), this.result);


      ArrayList list = new ArrayList();
      HashMap map = new HashMap();
      map.put("text", this.text);
      list.add(map);
   }


}
