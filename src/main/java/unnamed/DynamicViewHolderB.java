/*
 * Holds references to the child views of a row kind that has five icons and three extra texts;
 * other code fills and reads it, and the WeShopFriendDynamicView argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class DynamicViewHolderB
{
    RoundImageView avatar;
    TextView name;

    LinearLayout container;
    TextView time;
    TextView content;
    TextView date;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    ImageView icon5;

    TextView text1;
    TextView text2;
    TextView text3;

    DynamicViewHolderB(WeShopFriendDynamicView view) {}
}
