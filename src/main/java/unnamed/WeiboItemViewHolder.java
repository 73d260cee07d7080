/*
 * Caches the views of one PersonWeiboAdapter row, including the nested reTweet block; the
 * constructor sets nothing, so every field stays null until assigned by its creator.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one row of PersonWeiboAdapter.
 */
final class WeiboItemViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView picture;
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
	TextView createTime;
	TextView commentNumber;
	TextView forwardNumber;

	WeiboItemViewHolder(PersonWeiboAdapter adapter, byte unused) {
	}
}
