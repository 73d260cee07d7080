/*
 * A view holder that caches one message-history row's avatar, message count, contact name, last
 * message and date views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class MessageHistoryHolder
{
  ImageView avatar;
  TextView msgCount;
  TextView contactName;
  TextView lastMessage;
  TextView date;

  MessageHistoryHolder(WeShopMessageLastListView listView)
  {
  }
}
