package unnamed;

import android.view.View;

/**
 * A row of the message list: opens the conversation with its contact (action 240). The screen
 * opens for a result, so the list reloads when the conversation is left.
 */
public final class MessageItemClickListener implements View.OnClickListener {
	private MessageHistoryAdapter adapter;
	private MessageItem item;

	public MessageItemClickListener(MessageHistoryAdapter adapter, MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionType = 240;
		action.actionParam = "&toUID=" + item.userId;
		action.title = item.contactName;
		new MessageHistoryLoadTask(adapter.activity, action, 1, null, null, null).execute();
	}
}
