/*
 * Binds a list of DynamicItem entries to rows for the personal center, choosing a layout by each
 * item's type. Type 3 rows show a comment with avatar, name, time, message and first image. Type 4
 * rows show an order with avatar, name, time, message, a buyer icon and an image strip. Each
 * inflated row keeps its holder in its tag, so a recycled row is rebound without new lookups. A
 * click on a comment image or an order area goes to CommentClickListener or
 * OrderFormClickListener, which run the item's action and set the center view's pending-reload
 * flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class DynamicListAdapter extends BaseAdapter {
    /**
     * Passed on to the click listeners, which set its pending-reload flag.
     */
    final WeShopPersonalCenterView centerView;
    /**
     * Supplies the inflater's context, the resource loader for images and the context for click
     * actions.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this initial empty list with its argument, and getView casts each
     * entry to DynamicItem.
     */
    ArrayList items = new ArrayList();

    public DynamicListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        centerView = view;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DynamicItem item = (DynamicItem) this.items.get(position);
        // A null entry makes getView return null instead of a row.
        if (item == null) {
            return null;
        }
        View view;
        // Only types 3 and 4 are bound; any other type hands back convertView as given.
        switch (item.type) {
            case 3:
                CommentViewHolder3 holder;
                // A fresh row inflates the comment layout once, looks up its views into a new
                // holder and keeps the holder as the tag. A recycled row reads the holder back
                // from its tag.
                if (convertView == null) {
                    holder = new CommentViewHolder3(centerView);
                    convertView = this.inflater.inflate(R.layout.comment_dynamic_item, null);
                    holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
                    holder.itemTypeView = (TextView) convertView.findViewById(R.id.item_type_tv);
                    holder.nameView = (TextView) convertView.findViewById(R.id.name);
                    holder.dateView = (TextView) convertView.findViewById(R.id.date);
                    holder.typeInfoView = (TextView) convertView.findViewById(R.id.type_info);
                    holder.lineView = convertView.findViewById(R.id.line_view);
                    holder.commentMsgLayout = (LinearLayout) convertView.findViewById(R.id.comment_msg_layout);
                    holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout_info);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                    convertView.setTag(holder);
                } else {
                    holder = (CommentViewHolder3) convertView.getTag();
                }
                // The divider, type label and message layout are hidden on every bind, so a
                // recycled row never shows them.
                holder.lineView.setVisibility(View.GONE);
                holder.itemTypeView.setVisibility(View.GONE);
                holder.commentMsgLayout.setVisibility(View.GONE);
                // Avatars load at 50dp, and the same pixel size goes into the URL and into both
                // bounds of the load.
                if (item.user.avatar != null && !item.user.avatar.equals("")) {
                    this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.user.avatar, DisplayUtil.dip2px(this.activity, 50.0f)), holder.avatar, DisplayUtil.dip2px(this.activity, 50.0f), DisplayUtil.dip2px(this.activity, 50.0f), null, 0);
                }
                // A missing name or time is set to an empty string, so a recycled row keeps no old
                // text.
                if (item.user.name != null && !item.user.name.equals("")) {
                    holder.nameView.setText(item.user.name);
                } else {
                    holder.nameView.setText("");
                }
                if (item.time != null && !item.time.equals("")) {
                    holder.dateView.setText(item.time);
                } else {
                    holder.dateView.setText("");
                }
                if (item.comment.images != null && !item.comment.images.equals("")) {
                    // Only the first image is shown, sized to the info layout's current width and
                    // height.
                    this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String) item.comment.images.get(0), holder.infoLayout.getWidth()), holder.imageView, holder.infoLayout.getWidth(), holder.infoLayout.getHeight(), null, 0);
                }
                if (item.comment.message != null && !item.comment.message.equals("")) {
                    holder.typeInfoView.setText(item.comment.message);
                }
                // A new listener is set on each bind, so a recycled row's image acts on the item
                // it now shows.
                holder.imageView.setOnClickListener(new CommentClickListener(this, item));
                view = convertView;
                break;
            case 4:
                UserCardViewHolder holder2;
                // Type 4 rows use the order layout, and their views are looked up once into a
                // UserCardViewHolder, as for type 3.
                if (convertView == null) {
                    holder2 = new UserCardViewHolder(centerView);
                    convertView = this.inflater.inflate(R.layout.bask_order_form_dynamic_item, null);
                    holder2.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
                    holder2.titleView = (TextView) convertView.findViewById(R.id.item_type_tv);
                    holder2.subtitleView = (TextView) convertView.findViewById(R.id.name);
                    holder2.countView = (TextView) convertView.findViewById(R.id.date);
                    holder2.priceView = (TextView) convertView.findViewById(R.id.type_info);
                    holder2.divider = convertView.findViewById(R.id.line_view);
                    holder2.container = (LinearLayout) convertView.findViewById(R.id.enter_detali_layout);
                    convertView.findViewById(R.id.layout_info);
                    holder2.icon = (ImageView) convertView.findViewById(R.id.isBuyer);
                    holder2.banner = (LayoutImageView) convertView.findViewById(R.id.image_view);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (UserCardViewHolder) convertView.getTag();
                }
                // The divider and title are hidden on every bind.
                holder2.divider.setVisibility(View.GONE);
                holder2.titleView.setVisibility(View.GONE);
                if (item.user.avatar != null && !item.user.avatar.equals("")) {
                    this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.user.avatar, DisplayUtil.dip2px(this.activity, 50.0f)), holder2.avatar, DisplayUtil.dip2px(this.activity, 50.0f), DisplayUtil.dip2px(this.activity, 50.0f), null, 0);
                }
                if (item.user.name != null && !item.user.name.equals("")) {
                    holder2.subtitleView.setText(item.user.name);
                } else {
                    holder2.subtitleView.setText("");
                }
                if (item.time != null && !item.time.equals("")) {
                    holder2.countView.setText(item.time);
                } else {
                    holder2.countView.setText("");
                }
                holder2.priceView.setText(item.order.message);
                // The buyer icon is shown only when the order's isBuyer flag is set. Otherwise it
                // is hidden, so a recycled row cannot keep it.
                if (item.order.isBuyer) {
                    holder2.icon.setVisibility(View.VISIBLE);
                } else {
                    holder2.icon.setVisibility(View.GONE);
                }
                // The order area's click runs the current item's order action, because each rebind
                // replaces the listener.
                holder2.container.setOnClickListener(new OrderFormClickListener(this, item));
                // Each order image URL is wrapped in an ImageItem, and the list goes to the image
                // strip. Two URLs give two ImageItems in the same order. Without an image list the
                // strip is hidden.
                if (item.order.images != null) {
                    holder2.banner.setVisibility(View.VISIBLE);
                    List images = new ArrayList();
                    for (int i = 0; i < item.order.images.size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.url = (String) item.order.images.get(i);
                        images.add(imageItem);
                    }
                    holder2.banner.setImageResource(this.activity, images);
                } else {
                    holder2.banner.setVisibility(View.GONE);
                }
                view = convertView;
                break;
            default:
                view = convertView;
                break;
        }
        return view;
    }
}
