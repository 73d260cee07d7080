/*
 * Holds references to the child views of a row kind with an icon, an image container and a count
 * text; other code fills and reads it, and the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class DynamicViewHolderE
{
    RoundImageView avatar;
    TextView name;

    LinearLayout container;
    TextView time;
    TextView content;
    TextView date;
    ImageView icon;

    LinearLayout imageContainer;
    TextView countText;

    DynamicViewHolderE(WeShopFriendDynamicView view) {}
}
