/*
 * Holds references to the child views of a row kind with three icons and a footer layout; other
 * code fills and reads it, and the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class DynamicViewHolderC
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

    LinearLayout footer;

    DynamicViewHolderC(WeShopFriendDynamicView view) {}
}
