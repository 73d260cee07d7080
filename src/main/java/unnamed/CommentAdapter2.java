/*
 * Supplies the rows of a comment list on the detail page. Each row is inflated from
 * shop_detailpage_comment_item once, and its child views are cached in a CommentViewHolder2 stored
 * as the row's tag. The row is then filled from the Comment at that position. Empty text fields
 * are hidden with GONE rather than shown blank. Each non-null comment row gets new delete, menu
 * and avatar listeners bound to its comment and position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class CommentAdapter2 extends BaseAdapter {
    public CommentAdapter2(WeShopDetailPageView page, ArrayList comments) {
        super();
        this.page = page;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
        this.comments = comments;
        // The avatar side is 40dp converted to pixels for this screen; it is used both for the
        // requested image size and for the loader's target size.
        this.avatarSize = DisplayUtil.dip2px(WeShopDetailPageView.getActivity(page), 40.0F);
    }

    public final int getCount() {
        // The list passed to the constructor is kept, not copied, so changes to it change the row
        // count directly.
        return this.comments.size();
    }

    public final Object getItem(int position) {
        return this.comments.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so an id moves to another comment when earlier rows are
        // removed.
        return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = (Comment)this.comments.get(position);
        // For a null entry, convertView is returned unchanged, which is null when no recycled view
        // was offered.
        if(comment != null) {
            CommentViewHolder2 holder;
            // Inflating only when no recycled view is offered keeps rows from being re-inflated
            // and having their children looked up again.
            if(convertView == null) {
                // Inflated with a null parent, so the list does not supply layout params for the
                // root view.
                convertView = this.inflater.inflate(R.layout.shop_detailpage_comment_item, null);
                holder = new CommentViewHolder2(this);
                holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
                holder.name = (TextView)convertView.findViewById(R.id.name);
                holder.info = (ImageView)convertView.findViewById(R.id.info);
                holder.content = (TextView)convertView.findViewById(R.id.content);
                holder.date = (TextView)convertView.findViewById(R.id.date);
                holder.menu = (ImageView)convertView.findViewById(R.id.menu);
                holder.btnDelete = (TextView)convertView.findViewById(R.id.btnDelete);
                holder.imageView = (LayoutImageView)convertView.findViewById(R.id.image_view);
                convertView.setTag(holder);
            } else {
                // A recycled row already carries its holder as its tag.
                holder = (CommentViewHolder2)convertView.getTag();
            }

            // Each view is set to VISIBLE or GONE on every call, because a recycled row may still
            // show the previous comment's state.
            if(comment.images != null && comment.images.size() > 0) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(WeShopDetailPageView.getActivity(this.page), comment.images);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }

            // equals is called on the Comment's strings directly, so avatarUrl, userName, content
            // and date must be non-null.
            if(!comment.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                // The image URL is built for avatarSize by avatarSize pixels, and the activity's
                // iconBitmap is passed to the loader with the same size.
                WeShopDetailPageView.getActivity(this.page).resourceLoader.loadImage(WeShopDetailPageView.getActivity(this.page), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.page), comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, WeShopDetailPageView.getActivity(this.page).iconBitmap, this.avatarSize, this.avatarSize, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }

            if(!comment.userName.equals("")) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(comment.userName);
            } else {
                holder.name.setVisibility(View.GONE);
            }

            // A userType of 0 hides the badge, 1 shows icon_shoper, and any other value shows
            // icon_buyer.
            if(comment.userType != 0) {
                holder.info.setVisibility(View.VISIBLE);
                if(comment.userType == 1) {
                    holder.info.setImageResource(R.drawable.icon_shoper);
                } else {
                    holder.info.setImageResource(R.drawable.icon_buyer);
                }
            } else {
                holder.info.setVisibility(View.GONE);
            }

            if(!comment.content.equals("")) {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(comment.content);
            } else {
                holder.content.setVisibility(View.GONE);
            }

            if(!comment.date.equals("")) {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(comment.date);
            } else {
                holder.date.setVisibility(View.GONE);
            }

            if(comment.deletable) {
                holder.btnDelete.setVisibility(View.VISIBLE);
            } else {
                holder.btnDelete.setVisibility(View.GONE);
            }

            // The listeners are replaced on every bind, so a recycled row acts on its current
            // comment and position, not on the one it showed before.
            holder.btnDelete.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
            holder.menu.setOnClickListener(new DetailMentionClickListener(this, comment, position));
            holder.avatar.setOnClickListener(new DetailAvatarClickListener(this, comment));
        }
        return convertView;
    }

    /**
     * Final and package-visible; CommentDeleteTask reaches the activity and handler through
     * owner.adapter.page.
     */
    final WeShopDetailPageView page;
    /**
     * Package-visible and not final, so other code in this package can read or replace the list.
     */
    ArrayList comments;
    private LayoutInflater inflater;
    private int avatarSize;
}
