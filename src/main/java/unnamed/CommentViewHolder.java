/*
 * Plain holder for the views of one comment row, covering the avatar, text fields, like controls,
 * badge and photo area. Its constructor sets none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentViewHolder {
   ImageView avatar;
   TextView nameText;
   TextView contentText;
   TextView timeText;
   TextView likeCount;
   TextView replyText;
   ImageView likeIcon;
   ImageView badge;
   LayoutImageView photoView;
   LinearLayout photoContainer;

   CommentViewHolder(WeShopCommentListView listView) {
   }
}
