package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of a weibo row of the post wall (listitemfull_weibo), with the forwarded post's block. */
final class WeiboItemHolder {
	final ModuleItemAdapter adapter;
	ImageView avatar;
	ImageView picture;
	TextView name;
	TextView time;
	TextView content;
	TextView commentCount;
	TextView forwardCount;
	RelativeLayout retweetLayout;
	TextView retweetName;
	TextView retweetContent;
	ImageView retweetPicture;

	WeiboItemHolder(ModuleItemAdapter adapter) {
		this.adapter = adapter;
	}
}
