/*
 * Fills a list with posts for a person detail page: avatar, name, text, either a picture or a
 * quoted repost, creation time, and press and click handling. A reused row is kept only if its tag
 * is this adapter's holder type; otherwise a new row is inflated and its child views are cached in
 * a holder. Each optional text or image is hidden when its string is empty and shown otherwise.
 * Images load through the activity's resource loader at a size converted from dp to pixels, with
 * the activity's icon bitmap passed along.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.PersonDetailPageView;

public final class PersonWeiboAdapter extends BaseAdapter {
    /**
     * Raw list whose entries are cast to WeiboStatus in getView; a null entry is allowed and gets
     * no binding.
     */
    private ArrayList items;
    /**
     * Package-visible so the click listeners can start activities from it.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    PersonWeiboAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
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
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        WeiboStatus status = (WeiboStatus)this.items.get(position);
        WeiboItemViewHolder holder;

        // For a null entry, the view passed in is returned unchanged.
        if(status != null) {
            // The instanceof check keeps a row tagged with some other object from being cast; such
            // a row is replaced by a newly inflated one.
            if(view != null && view.getTag() != null && view.getTag() instanceof WeiboItemViewHolder) {
                holder = (WeiboItemViewHolder)view.getTag();
            } else {
                holder = new WeiboItemViewHolder(this, (byte) 0);
                view = this.inflater.inflate(yxad.com.client2779769.R.layout.detailpage_weiboperson_item, (ViewGroup)null);
                holder.avatar = (ImageView)view.findViewById(yxad.com.client2779769.R.id.avatar);
                holder.name = (TextView)view.findViewById(yxad.com.client2779769.R.id.name);
                holder.content = (TextView)view.findViewById(yxad.com.client2779769.R.id.Content);
                holder.picture = (ImageView)view.findViewById(yxad.com.client2779769.R.id.Picture);
                holder.reTweet = (RelativeLayout)view.findViewById(yxad.com.client2779769.R.id.reTweet);
                holder.reTweetName = (TextView)view.findViewById(yxad.com.client2779769.R.id.reTweetName);
                holder.reTweetContent = (TextView)view.findViewById(yxad.com.client2779769.R.id.reTweetContent);
                holder.reTweetPicture = (ImageView)view.findViewById(yxad.com.client2779769.R.id.reTweetPicture);
                holder.createTime = (TextView)view.findViewById(yxad.com.client2779769.R.id.CreateTime);
                holder.commentNumber = (TextView)view.findViewById(yxad.com.client2779769.R.id.CommentNumber);
                holder.forwardNumber = (TextView)view.findViewById(yxad.com.client2779769.R.id.ForwardNumber);
                view.setTag(holder);
            }

            int size;
            // Each check calls equals on the field, so every string must be non-null; only the
            // empty string hides the widget.
            if(!status.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                // 32 dp becomes pixels for the device, for example 64 px at density 2.0. That
                // value is passed as width and height both to the URL builder and to the loader.
                size = DisplayUtil.dip2px(this.activity, 32.0F);
                this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, status.avatarUrl, size, size), holder.avatar, this.activity.iconBitmap, size, size, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }

            if(!status.name.equals("")) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(status.name);
            } else {
                holder.name.setVisibility(View.GONE);
            }

            if(!status.content.equals("")) {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(status.content);
            } else {
                holder.content.setVisibility(View.GONE);
            }

            // The post's own picture comes first. If it has one, the repost block is hidden even
            // when a repost exists, and the repost shows only when there is no picture and retweet
            // is non-null.
            if(!status.pictureUrl.equals("")) {
                holder.picture.setVisibility(View.VISIBLE);
                holder.reTweet.setVisibility(View.GONE);
                size = DisplayUtil.dip2px(this.activity, 150.0F);
                this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, status.pictureUrl, size, size), holder.picture, this.activity.iconBitmap, size, size, null, 0);
                // Tapping the picture opens the image viewer for this post's picture URL.
                holder.picture.setOnClickListener(new WeiboImageClickListener2(this, status));
            } else if(status.retweet == null) {
                holder.reTweet.setVisibility(View.GONE);
                holder.picture.setVisibility(View.GONE);
            } else {
                holder.reTweet.setVisibility(View.VISIBLE);
                holder.picture.setVisibility(View.GONE);
                if(status.retweet != null) {
                    RetweetStatus retweet = status.retweet;
                    if(!retweet.name.equals("")) {
                        holder.reTweetName.setVisibility(View.VISIBLE);
                        holder.reTweetName.setText(retweet.name);
                    } else {
                        holder.reTweetName.setVisibility(View.GONE);
                    }

                    if(!retweet.content.equals("")) {
                        holder.reTweetContent.setVisibility(View.VISIBLE);
                        holder.reTweetContent.setText(retweet.content);
                    } else {
                        holder.reTweetContent.setVisibility(View.GONE);
                    }

                    if(!retweet.picture.equals("")) {
                        holder.reTweetPicture.setVisibility(View.VISIBLE);
                        size = DisplayUtil.dip2px(this.activity, 150.0F);
                        this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, retweet.picture, size, size), holder.reTweetPicture, this.activity.iconBitmap, size, size, null, 0);
                        holder.reTweetPicture.setOnClickListener(new RetweetImageClickListener(this, retweet));
                    } else {
                        holder.reTweetPicture.setVisibility(View.GONE);
                    }

                    // Comment and forward counts are set only in the repost branch, from the
                    // repost's numbers, after the localized label.
                    holder.commentNumber.setText(this.activity.getString(yxad.com.client2779769.R.string.comment) + retweet.commentNumber);
                    holder.forwardNumber.setText(this.activity.getString(yxad.com.client2779769.R.string.forward) + retweet.forwardNumber);
                }
            }

            if(!status.createTime.equals("")) {
                holder.createTime.setVisibility(View.VISIBLE);
                holder.createTime.setText(status.createTime);
            } else {
                holder.createTime.setVisibility(View.GONE);
            }

            // Listeners are attached again on each bind so they refer to the current post. The
            // background starts at the normal colour that the touch listener restores after a
            // press.
            view.setOnTouchListener(new ListItemTouchListener2(this));
            view.setBackgroundColor(view.getResources().getColor(yxad.com.client2779769.R.color.listcolor1));
            view.setClickable(true);
            view.setOnClickListener(new PersonWeiboItemClickListener(this, status));
        }

        return view;
    }
}
