/*
 * Runs on the user info view's handler with a successful UserInfo response. It stores the response
 * info as the view's dynamic info, then shows or hides the dynamic layout based on what was
 * stored.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

final class UserInfoUpdateTask
  implements Runnable
{
  private UserInfo response;
  private UserInfoLoadTask2 loader;

   UserInfoUpdateTask(UserInfoLoadTask2 paramUserInfoLoadTask, UserInfo paramUserInfo)
  {
    this.loader = paramUserInfoLoadTask;
    this.response = paramUserInfo;
  }

  public final void run()
  {
    WeShopUserInfoView.setDynamicInfo(this.loader.outer.view, this.response.info);
    // The layout is shown and filled by showSection only when both the info and its section are
    // non-null. A null in either one hides the layout with GONE, so it takes no space and any
    // earlier content is not shown.
    if ((WeShopUserInfoView.getDynamicInfo(this.loader.outer.view) != null) && (WeShopUserInfoView.getDynamicInfo(this.loader.outer.view).section != null))
    {
      WeShopUserInfoView.getDynamicLayout(this.loader.outer.view).setVisibility(View.VISIBLE);
      this.loader.outer.view.showSection(WeShopUserInfoView.getDynamicInfo(this.loader.outer.view).section, WeShopUserInfoView.getDynamicInfo(this.loader.outer.view).section.items);
    }
    else
    {
      WeShopUserInfoView.getDynamicLayout(this.loader.outer.view).setVisibility(View.GONE);
    }
  }
}
