/*
 * Sends the phone number and code typed in the login view to the phone-login endpoint as
 * URL-encoded query parameters, off the UI thread. On success it stores the returned user in the
 * application-wide field and posts LoginSuccessRunnable. Otherwise it posts LoginFailureRunnable,
 * which shows the server message.
 */
package unnamed;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.view.WeShopLoginView;

final class LoginRequestTask2 implements Runnable
{
	final LoginButtonClickListener listener;

	LoginRequestTask2(LoginButtonClickListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopLoginView.getActivity(listener.view);

			String phone = WeShopLoginView.getPhoneEdit(listener.view).getText().toString();
			String code = WeShopLoginView.getCodeEdit(listener.view).getText().toString();

			String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + UrlConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + UrlConfig.getCommonParams(activity);

			LoginResult result = new LoginResult(HttpHelper.fetchJsonCached(activity, url, 0, true, false));

			if (result.status.success)
			{
				// The user is stored before posting, so it is already in place when the success
				// runnable finishes the activity.
				MyApplication.weShopUser = result.user;
				WeShopLoginView.getHandler(listener.view).post(new LoginSuccessRunnable(this, result));
			}
			else
			{
				WeShopLoginView.getHandler(listener.view).post(new LoginFailureRunnable(this, result));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
