package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one comment or forward row of CommentListAdapter.
 */
final class CommentForwardHolder {
	ImageView avatar;
	TextView name;
	TextView content;

	CommentForwardHolder(CommentListAdapter adapter) {
	}
}
