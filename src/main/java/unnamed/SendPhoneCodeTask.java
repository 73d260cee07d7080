/*
 * Requests a login code for the phone number typed in the login view on a background thread,
 * URL-encoding the number into the send-code endpoint. Only the StatusInfo object of the response
 * is read. A failure is shown through SendPhoneCodeResultRunnable, while a success posts nothing.
 */
package unnamed;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopLoginView;

final class SendPhoneCodeTask implements Runnable
{
	final LoginCodeClickListener host;

	SendPhoneCodeTask(LoginCodeClickListener listener)
	{
		host = listener;
	}

	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopLoginView.getActivity(host.loginView);

			String phone = WeShopLoginView.getPhoneEdit(host.loginView).getText().toString();

			String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + UrlConfig.getCommonParams(activity);

			AddressApiResult result = new AddressApiResult(HttpHelper.fetchJsonCached(activity, url, 0, true, false).getJsonObject("StatusInfo"));

			if (!result.success)
			{
				WeShopLoginView.getHandler(host.loginView).post(new SendPhoneCodeResultRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			// Network and parse errors are only printed, so the user sees no message.
			e.printStackTrace();
		}
	}
}
