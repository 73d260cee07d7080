/*
 * Holds the four views of a chat row; ChatAdapter stores it as the row's tag to rebind recycled
 * rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class ChatViewHolder
{
  ImageView image;
  TextView time;
  TextView content;
  ImageView attach;

  ChatViewHolder(WeShopMessageHistroyListView listView)
  {
  }
}
