package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

/**
 * Activity-result callback for the order detail page: result code 60235 (an order action done)
 * reloads the detail; the request code is ignored.
 */
public final class OrderDetailResultListener
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  public OrderDetailResultListener(WeShopOrderDetailPage detailPage)
  {
    this.page = detailPage;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
      new Thread(new OrderDetailResultTask(this, resultCode)).start();
  }
}
