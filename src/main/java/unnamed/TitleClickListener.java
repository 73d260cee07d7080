package unnamed;

import android.view.View;

/**
 * Tap on the post page's title: runs its action.
 */
final class TitleClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	TitleClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(binder.activity, binder.detailData.titleInfo, null);
	}
}
