/*
 * Posted by OrderDetailLoader when loading throws; shows the exception's message as an error on
 * the detail page, using its activity.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

final class OrderDetailError
  implements Runnable
{
  private Exception error;
  private OrderDetailLoader loader;

  OrderDetailError(OrderDetailLoader detailLoader, Exception exception)
  {
	  this.loader = detailLoader;
	  this.error = exception;
  }

  @Override
  public final void run()
  {
	  WeShopOrderDetailPage.showError(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), this.error.getMessage());
  }
}
