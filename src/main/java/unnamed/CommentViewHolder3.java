/*
 * Caches the nine views of one comment_dynamic_item row. DynamicListAdapter fills these fields
 * after inflating the row and stores the holder as the row's tag, so recycled rows skip the
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class CommentViewHolder3 {
    RoundImageView avatar;
    TextView itemTypeView;
    TextView nameView;
    TextView dateView;
    TextView typeInfoView;
    View lineView;
    LinearLayout commentMsgLayout;
    LinearLayout infoLayout;
    ImageView imageView;

    CommentViewHolder3(WeShopPersonalCenterView view) {
    }
}
