/*
 * Turns ChatMessage entries into list rows: a nonzero id gives a chat bubble and an id of 0 gives
 * a load-more row. Bubbles use one of two layouts, picked by the incoming flag, and
 * getItemViewType makes the same split so recycled rows keep their layout. Views are cached in a
 * ChatViewHolder tag, and every field is rebound on each call. HistoryUpdater swaps the items list
 * in place when older pages arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class ChatAdapter extends BaseAdapter
{
  private int fromType = 0;
  private int toType = 1;
  BaseActivity activity;
  /**
   * Shared with HistoryUpdater, which replaces it and calls notifyDataSetChanged when older pages
   * load.
   */
  ArrayList<ChatMessage> items;
  final WeShopMessageHistroyListView listView;
  private LayoutInflater inflater;
  private int imageSize;

  public ChatAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList<ChatMessage> items)
  {
    this.listView = listView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(activity);
    this.imageSize = DisplayUtil.dip2px(activity, 48.0F);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Incoming messages get type 0 and outgoing ones get toType (1), and getViewTypeCount returns 2,
   * so the list recycles a row only into a message of the same direction.
   */
  public final int getItemViewType(int paramInt) {
    if (this.items.get(paramInt).incoming)
      return 0;
    return this.toType;
  }

  public final int getViewTypeCount() {
    return 2;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    ChatMessage localChatMessage = this.items.get(paramInt);
    Object localObject;
    if (localChatMessage.id != 0L)
    {
      ChatViewHolder localChatViewHolder;
      // Only a row that carries a holder tag is reused; load-more rows built below have no tag, so
      // they are never rebound as bubbles.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localChatViewHolder = (ChatViewHolder)paramView.getTag();
      }
      else
      {
        localChatViewHolder = new ChatViewHolder(this.listView);
        View localView;
        if (localChatMessage.incoming)
          localView = View.inflate(this.activity, R.layout.shop_chat_from_item, null);
        else
          localView = View.inflate(this.activity, R.layout.shop_chat_to_item, null);
        localChatViewHolder.time = ((TextView)localView.findViewById(R.id.chatTime));
        localChatViewHolder.image = ((ImageView)localView.findViewById(R.id.chatImg));
        localView.findViewById(R.id.chatMsgLayout);
        localChatViewHolder.content = ((TextView)localView.findViewById(R.id.chatMsgText));
        localView.findViewById(R.id.chatMsgImg);
        localChatViewHolder.attach = ((ImageView)localView.findViewById(R.id.chatAttach));
        // This tag is what lets the check above reuse the row on a later call.
        localView.setTag(localChatViewHolder);
        paramView = localView;
      }
      // The avatar is requested at imageSize square, with icon32Bitmap passed as the default
      // bitmap.
      this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localChatMessage.avatar, this.imageSize, this.imageSize), localChatViewHolder.image, this.activity.icon32Bitmap, this.imageSize, this.imageSize, null, 0);
      // Listeners are recreated on every bind because a recycled holder may have belonged to a
      // different message.
      localChatViewHolder.image.setOnClickListener(new ChatAvatarClickListener(this, localChatMessage));
      if ((localChatMessage.content != null) && (!localChatMessage.content.equals("")))
      {
        localChatViewHolder.content.setVisibility(View.VISIBLE);
        // Text bubbles are capped at half the screen width, e.g. 540 px on a 1080 px screen.
        localChatViewHolder.content.setMaxWidth(this.activity.screenWidth * 1 / 2);
        localChatViewHolder.content.setText(localChatMessage.content);
      }
      else
      {
        localChatViewHolder.content.setVisibility(View.GONE);
      }
      // An empty time hides the label; HistoryUpdater empties it for messages within 20 minutes of
      // the previous one.
      if (localChatMessage.time.equals(""))
      {
        localChatViewHolder.time.setVisibility(View.GONE);
      }
      else
      {
        localChatViewHolder.time.setVisibility(View.VISIBLE);
        localChatViewHolder.time.setText(localChatMessage.time);
      }
      // A productId of 0 means no attachment; otherwise tapping the icon opens the product panel
      // through ChatImageClickListener.
      if (localChatMessage.productId == 0L)
      {
        localChatViewHolder.attach.setVisibility(View.GONE);
      }
      else
      {
        localChatViewHolder.attach.setVisibility(View.VISIBLE);
        localChatViewHolder.attach.setOnClickListener(new ChatImageClickListener(this, localChatMessage));
      }
      return paramView;
    }
    // Placeholder row shown while more history can be loaded
    if (!WeShopMessageHistroyListView.isLoading(this.listView) || (paramView == null))
    {
      // A fresh row is inflated unless a load is running and a recycled view exists; in that case
      // the recycled view is returned unchanged below.
      localObject = this.inflater.inflate(R.layout.listitemfull, null);
      ((View)localObject).findViewById(R.id.loading).setVisibility(View.VISIBLE);
      ((View)localObject).findViewById(R.id.listicon).setVisibility(View.GONE);
      ((View)localObject).findViewById(R.id.imgsmall).setVisibility(View.GONE);
      ((View)localObject).findViewById(R.id.summary).setVisibility(View.GONE);
      ((View)localObject).findViewById(R.id.adddate).setVisibility(View.GONE);
      ((View)localObject).findViewById(R.id.actionbtn).setVisibility(View.GONE);
      ((View)localObject).findViewById(R.id.title).setVisibility(View.GONE);
      // Only rows built while no load is running get the retry click handler.
      if (!WeShopMessageHistroyListView.isLoading(this.listView))
        ((View)localObject).setOnClickListener(new RetryClickListener5(this));
      return (View)localObject;
    }
    return paramView;
  }
}
