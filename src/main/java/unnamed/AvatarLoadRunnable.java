package unnamed;

import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * The Class AvatarLoadRunnable.
 */
public final class AvatarLoadRunnable implements Runnable {
    
    /** The user info view. */
    private WeShopUserInfoView userInfoView;

    /** The user data. */
    private DynamicItem userData;

    /** The avatar view. */
    private RoundImageView avatarView;

    /**
     * Instantiates a new avatar load runnable.
     *
     * @param infoView the info view
     * @param avatarProfile the avatar profile
     * @param avatar the avatar
     */
    public AvatarLoadRunnable(final WeShopUserInfoView infoView,
            final DynamicItem avatarProfile, final RoundImageView avatar) {
        this.userInfoView = infoView;
        this.userData = avatarProfile;
        this.avatarView = avatar;
    }

    /**
     * 加载头像.
     */
    @Override
    public final void run() {
        // Sets action code 200009 on the view before loading. The image URL is requested for 70 dp
        // converted to pixels, and that same pixel size is passed as both width and height, so the
        // avatar loads square. Change all three together.
        WeShopUserInfoView.setActionCode(userInfoView, 200009);
        /* 加载图片 */
        WeShopUserInfoView.getActivity(userInfoView)
                .resourceLoader
                .loadImage(WeShopUserInfoView.getActivity(userInfoView),
                        ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView),
                                userData.user.avatar,
                                DisplayUtil.dip2px(
                                        WeShopUserInfoView.getActivity(userInfoView), 70.0F)),
                        avatarView,
                        DisplayUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70.0F),
                        DisplayUtil
                                .dip2px(WeShopUserInfoView.getActivity(userInfoView), 70.0F),
                        null, 0);
    }

}
