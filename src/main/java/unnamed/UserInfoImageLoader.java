/*
 * Runnable that loads the user's head image into the view's avatar through the activity's resource
 * loader. It asks for the image URL at a width of dip2px(70) and loads it at that same size in
 * both directions, so the avatar is square. It touches the view directly, so it must run on the
 * thread that is allowed to change views.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserInfoImageLoader 
  implements Runnable
{
	
	public UserInfoImageLoader(WeShopUserInfoView paramWeShopUserInfoView)
	  {
	    this.view = paramWeShopUserInfoView;
	  }

	  private WeShopUserInfoView view;

	  
	public final void run()
	{
		String headImgUrl = WeShopUserInfoView.getUser(this.view).headImageUrl;
		String avartarUrl = ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.view), headImgUrl, DisplayUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F));
		WeShopUserInfoView.getActivity(this.view).resourceLoader.loadImage(WeShopUserInfoView.getActivity(this.view), avartarUrl,
				WeShopUserInfoView.getAvatarView(this.view),
				DisplayUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F),
				DisplayUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F),
				null, 0);
	}

}
