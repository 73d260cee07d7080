/*
 * Background task that asks for the order counts shown on the user info screen and passes the
 * result to the UI thread. It builds the request URL from the base URL, a fixed order-count path,
 * the configured extension and the common query parameters. It then fetches JSON through
 * HttpHelper.fetchJsonCached and wraps the response in an OrderCountResult. On success it posts an
 * OrderCountUpdater, which reads this loader's view field.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopUserInfoView;

public final class OrderCountLoader
  implements Runnable
{
  final WeShopUserInfoView view;

  public OrderCountLoader(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  public final void run()
  {
	  try {
		    BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.view);
		    // The address has the form base + "/weshop/order/wsordernumber." + extension + "?" +
		    // common params, so a base B and extension E give
		    // B/weshop/order/wsordernumber.E?params.
		    String str = new StringBuilder().append(UrlConfig.getBaseUrl(localBaseActivity, "")).append("/weshop/order/wsordernumber.").append(UrlConfig.extension).append("?").append(UrlConfig.getCommonParams(localBaseActivity)).toString();
		    OrderCountResult localOrderCountResult = new OrderCountResult(HttpHelper.fetchJsonCached(localBaseActivity, str, 0, true, false));
		    // On success, the badge update is posted to the view's handler. A failed status hides
		    // the loading view and shows its message instead. Exceptions are printed, and the
		    // loading view is hidden and their message shown.
		    if (localOrderCountResult.status.success)
		      WeShopUserInfoView.getHandler(this.view).post(new OrderCountUpdater(this, localOrderCountResult));
		    else {
		      WeShopUserInfoView.getHandler(this.view).post(() -> WeShopUserInfoView.getLoadingView(this.view).setVisibility(View.GONE));
		      WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), localOrderCountResult.status.message);
		    }
		  }
		  catch (Exception localException)
		  {
		    localException.printStackTrace();
		    WeShopUserInfoView.getHandler(this.view).post(() -> WeShopUserInfoView.getLoadingView(this.view).setVisibility(View.GONE));
		    // If the exception carries no message, the errorstring6 resource text is shown
		    // instead, so the user never sees an empty message.
		    WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), localException.getMessage() != null ? localException.getMessage() : WeShopUserInfoView.getActivity(this.view).getString(R.string.errorstring6));
		  }
  }
  
}
