/*
 * Background task that fetches user info through ApiClient.fetchUserInfo. When the status reports
 * success, it posts a UserInfoUpdateTask to the view's handler. A failed status, or an exception,
 * leaves the screen unchanged; an exception only prints its stack trace.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopUserInfoView;

final class UserInfoLoadTask2 implements Runnable
{

	final UserInfoActivityResultHandler outer;

	UserInfoLoadTask2(UserInfoActivityResultHandler paramUserInfoActivityResultHandler)
	{
		this.outer = paramUserInfoActivityResultHandler;
	}

	public final void run()
	{
		try
		{
			UserInfo localUserInfo = ApiClient.fetchUserInfo(WeShopUserInfoView.getActivity(this.outer.view));
			if (localUserInfo.status.success)
			{
				WeShopUserInfoView.getHandler(this.outer.view).post(new UserInfoUpdateTask(this, localUserInfo));
			}
		}
		catch (Exception localException)
		{
			 localException.printStackTrace();
		}
	}
  
}
