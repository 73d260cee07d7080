package unnamed;

import android.view.View;

/**
 * Tap on the post page's subtitle: runs its action.
 */
final class SubtitleClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	SubtitleClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(binder.activity, binder.detailData.subtitleInfo, null);
	}
}
