/*
 * Share button handler that opens ShareActivity with the action item and the page title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ShareActivity;
import yxad.com.client2779769.view.ContentShowView;

public final class ShareClickListener2 implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem item;
	private HtmlPageInfo title;

	public ShareClickListener2(ContentShowView v, ActionItem i, HtmlPageInfo ti) {
		view = v;
		item = i;
		title = ti;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(view.context, ShareActivity.class);
		// putExtra only accepts the item if it is Parcelable or Serializable.
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", title.title);
		view.context.startActivity(intent);
	}

}
