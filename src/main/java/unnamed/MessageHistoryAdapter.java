package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopMessageLastListView;

/**
 * Binds last-message rows (avatar, contact, unread count, text, date) from a list of MessageItem.
 */
public final class MessageHistoryAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private WeShopMessageLastListView listView;
  private LayoutInflater inflater;
  private List items;

  public MessageHistoryAdapter(WeShopMessageLastListView listView, BaseActivity activity, DisplayMode displayMode, List items)
  {
    super(activity, displayMode, items);
    this.listView = listView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    // Items whose id is 0 are not bound; the convertView passed in is returned unchanged.
    MessageItem item = (MessageItem)this.items.get(position);
    if (((MessageItem)this.items.get(position)).id != 0L)
    {
      MessageHistoryHolder holder;
      // A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
      // inflated and tagged.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (MessageHistoryHolder)convertView.getTag();
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.shop_message_history_item, null);
        holder = new MessageHistoryHolder(this.listView);
        holder.avatar = ((ImageView)convertView.findViewById(R.id.avatar));
        holder.contactName = ((TextView)convertView.findViewById(R.id.lblContact));
        holder.msgCount = ((TextView)convertView.findViewById(R.id.msgCount));
        holder.lastMessage = ((TextView)convertView.findViewById(R.id.lblMessage));
        holder.date = ((TextView)convertView.findViewById(R.id.lblDate));
        convertView.setTag(holder);
      }
      holder.contactName.setText(item.contactName);
      // INVISIBLE keeps the badge's space so the row layout does not shift when there are no
      // unread messages.
      if (item.unreadCount == 0)
      {
        holder.msgCount.setVisibility(View.INVISIBLE);
      }
      else
      {
        holder.msgCount.setVisibility(View.VISIBLE);
        // Counts above 99 are capped in the badge, e.g. 150 shows "99+".
        if (item.unreadCount > 99)
          holder.msgCount.setText("99+");
        else
          holder.msgCount.setText("" + item.unreadCount);
      }
      holder.lastMessage.setText(item.message);
      // An unparsable date is logged and the row is still bound; the date text is left as it was.
      try
      {
        if ((item.date != null) && (!item.date.equals("")))
          holder.date.setText(WeShopMessageLastListView.getDisplayDateFormat(this.listView).format(WeShopMessageLastListView.getParseDateFormat(this.listView).parse(item.date)));
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
      this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, 0, 0), holder.avatar, 0, 0, null, 0);
      // The click listener is set on every bind because recycled rows would otherwise keep the
      // previous item.
      convertView.setOnClickListener(new MessageItemClickListener(this, item));
    }
    return convertView;
  }
}
