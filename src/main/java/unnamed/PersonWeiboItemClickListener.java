package unnamed;

import android.view.View;

/**
 * Tap on a post in a person's list: opens the post.
 */
final class PersonWeiboItemClickListener implements View.OnClickListener {
	private PersonWeiboAdapter adapter;
	private WeiboStatus status;

	PersonWeiboItemClickListener(PersonWeiboAdapter adapter, WeiboStatus status) {
		this.adapter = adapter;
		this.status = status;
	}

	@Override
	public final void onClick(View v) {
		if (status.action != null) {
			ActionDispatcher.runAction(adapter.activity, status.action, null);
		}
	}
}
