/*
 * Holds the view references of one detail-page comment row for CommentAdapter2; the constructor
 * stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.component.LayoutImageView;

final class CommentViewHolder2
{
	ImageView avatar;
	TextView name;
	ImageView info;
	TextView content;
	TextView date;
	LayoutImageView imageView;
	ImageView menu;
	TextView btnDelete;

	CommentViewHolder2(CommentAdapter2 adapter) {}
}
