/*
 * Handles a choice in a menu dialog built from an AddressApiResult. An index below the action
 * count runs the matching action in the stored context. The index just past the last action runs
 * the detail view's getHtmlLoadTask task on a new thread, but only while the result is not
 * finished. For example, with three actions, indexes 0 to 2 run actions and index 3 loads more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.WeiboDetailPageView;

public final class ShareDialogClickListener2 implements DialogInterface.OnClickListener {
	private WeiboDetailPageView detailView;
	private AddressApiResult menuData;
	private Context context;
	private CharSequence[] menuItems;

	public ShareDialogClickListener2(WeiboDetailPageView detailView,
			AddressApiResult menuData, Context context, CharSequence[] menuItems) {
		this.detailView = detailView;
		this.menuData = menuData;
		this.context = context;
		this.menuItems = menuItems;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.menuData.actions.size()) {
			ActionDispatcher.runActionInContext(context,
					this.menuData.actions.get(which), null);
		} else if ((which == this.menuData.actions.size())
				&& (!this.menuData.finished)) {
			new Thread(WeiboDetailPageView.getHtmlLoadTask(detailView)).start();
		} else
			this.menuItems = this.menuItems;
	}
}
