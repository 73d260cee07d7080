package unnamed;

import android.widget.TextView;

/**
 * Views of a forum post row of ItemListAdapter (listitem_forum).
 */
final class ForumItemHolder2 {
	TextView title;
	TextView creator;
	TextView createTime;
	TextView pageView;
	TextView replyNumber;

	ForumItemHolder2(ItemListAdapter adapter, byte unused) {
	}
}
