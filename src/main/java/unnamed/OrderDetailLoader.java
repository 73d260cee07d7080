/*
 * Loads the order detail for the activity's action parameter and stores it on the page. An
 * unsuccessful status posts OrderDetailRefresh to show the server message; otherwise
 * showOrderDetail is called. An exception is printed and posted to the page handler as
 * OrderDetailError.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

public final class OrderDetailLoader
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoader(WeShopOrderDetailPage detailPage)
  {
    this.page = detailPage;
  }

  @Override
  public final void run()
  {
    try
    {
      WeShopOrderDetailPage.setOrderDetail(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
      
      if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success)
      {
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailRefresh(this));
        return;
      }
      this.page.showOrderDetail();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailError(this, e));
    }
  }
}
