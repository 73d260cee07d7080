package unnamed;

import android.view.View;

/**
 * The follow button of a follow list row. Its first action says the state: 263 not followed yet,
 * 264 followed. The request runs on its own thread; FollowSuccessTask / UnfollowSuccessTask then
 * flip the action type and restyle the button through views.
 */
final class FavFollowClickListener implements View.OnClickListener {
	final ItemListAdapter adapter;
	final FeedItem data;
	final FavItemHolder views;

	FavFollowClickListener(ItemListAdapter adapter, FeedItem data, FavItemHolder views) {
		this.adapter = adapter;
		this.data = data;
		this.views = views;
	}

	@Override
	public final void onClick(View view) {
		if (this.data.actions.size() <= 0) {
			return;
		}
		int type = this.data.actions.get(0).actionType;
		if (type == 263) {
			new Thread(new FollowTask(this)).start();
		} else if (type == 264) {
			new Thread(new UnfollowTask(this)).start();
		}
	}
}
