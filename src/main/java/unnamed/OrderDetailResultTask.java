/*
 * Started by OrderDetailResultListener with the result code; only when that code is 60235 does it
 * start another thread that runs the task returned by the page's getLoadTask.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

final class OrderDetailResultTask
  implements Runnable
{
  private OrderDetailResultListener listener;
  private int requestCode;

  OrderDetailResultTask(OrderDetailResultListener resultListener, int code)
  {
    this.listener = resultListener;
    this.requestCode = code;
  }

  @Override
  public final void run()
  {
    if (this.requestCode == 60235)
    {
      Thread loadThread = new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page));
      loadThread.start();
    }
  }
}
