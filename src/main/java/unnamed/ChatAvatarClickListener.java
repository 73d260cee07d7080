package unnamed;

import android.view.View;

/**
 * The avatar of a chat message: opens the sender's homepage (action 200009), as a comment's
 * avatar does.
 */
final class ChatAvatarClickListener implements View.OnClickListener {
	private ChatAdapter adapter;
	private ChatMessage message;

	ChatAvatarClickListener(ChatAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		if (message.userId > 0) {
			ActionItem item = new ActionItem();
			item.actionType = 200009;
			item.actionParam = "&hpUid=" + message.userId;
			ActionDispatcher.runAction(adapter.activity, item, null);
		}
	}
}
