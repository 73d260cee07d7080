/*
 * Runs on the detail page handler and shows the message from the stored order detail's status,
 * which OrderDetailLoader found unsuccessful.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

final class OrderDetailRefresh
  implements Runnable
{
  private OrderDetailLoader loader;

  OrderDetailRefresh(OrderDetailLoader detailLoader)
  {
	  this.loader = detailLoader;
  }

  @Override
  public final void run()
  {
	  WeShopOrderDetailPage.showError(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), WeShopOrderDetailPage.getOrderDetail(this.loader.page).status.message);
  }
}
