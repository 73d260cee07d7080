/*
 * Holds references to the child views of one row kind in WeShopFriendDynamicView, filled and read
 * by code outside this class; the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class DynamicViewHolderA
{
    RoundImageView avatar;
    TextView count;
    TextView name;
    ImageView menu;
    LinearLayout container;
    TextView time;
    TextView content;
    TextView date;

    DynamicViewHolderA(WeShopFriendDynamicView view) {}
}
