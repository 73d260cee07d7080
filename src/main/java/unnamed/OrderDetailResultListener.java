package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

/**
 * Activity-result callback for the order detail page; it reacts only to result code 60234 and
 * ignores the request code.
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
    if (resultCode == 60234)
      new Thread(new OrderDetailResultTask(this, resultCode));
  }
}
