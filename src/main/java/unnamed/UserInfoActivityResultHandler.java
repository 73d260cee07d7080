/*
 * Handles activity results for the user info view and acts only on request code 60234. If the
 * result code is 10099 and the intent's isFromUserInfo extra is true, it finishes the view's
 * activity. It then still checks the view's action type: 232 refreshes the view, and 200009 starts
 * a UserInfoLoadTask2 on a new thread.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserInfoActivityResultHandler
  implements ActivityResultListener
{

	final WeShopUserInfoView view;

	public UserInfoActivityResultHandler(WeShopUserInfoView paramWeShopUserInfoView)
	{
		this.view = paramWeShopUserInfoView;
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		if (paramInt1 == 60234)
		{
			if ((paramInt2 == 10099) && (paramIntent != null) && (paramIntent.getBooleanExtra("isFromUserInfo", false)))
				WeShopUserInfoView.getActivity(this.view).finish();
			if (WeShopUserInfoView.getActionType(this.view) == 232)
				WeShopUserInfoView.refresh(this.view);
			if (WeShopUserInfoView.getActionType(this.view) == 200009)
			{
				new Thread(new UserInfoLoadTask2(this)).start();
			}
		}
	}
}
