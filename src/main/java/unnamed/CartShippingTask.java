/*
 * Requests shipping quotes for the current cart and delivery city in the background. It posts the
 * parsed ShippingResponse to the cart view's UI handler, where CartShippingUpdater applies it. Any
 * exception is only printed, and then no update is posted.
 */
package unnamed;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartShippingTask
  implements Runnable
{
  final CartAddressResultHandler host;
  private ReceiverInfo addressInfo;

  public CartShippingTask(CartAddressResultHandler handler, ReceiverInfo receiverInfo)
  {
    this.host = handler;
    this.addressInfo = receiverInfo;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.host.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.host.cartView);
      int cityId = this.addressInfo.cityId;
      long receiverId = WeShopOrderCartView.getReceiverId(this.host.cartView);
      // The query carries cartId, the city of the chosen address, the cart's receiverId and the
      // common parameters that UrlConfig appends.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlConfig.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlConfig.getCommonParams(activity);
      ShippingResponse response = new ShippingResponse(HttpHelper.fetchJsonCached(activity, url, 0, true, false));
      WeShopOrderCartView.getUiHandler(this.host.cartView).post(new CartShippingUpdater(this, response));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
