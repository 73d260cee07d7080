package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

/**
 * The send button of a conversation: sends the typed text on a worker thread (SendMessageTask).
 * An empty input sends nothing.
 */
public final class ChatSendClickListener implements View.OnClickListener {
	final WeShopMessageHistroyListView historyView;

	public ChatSendClickListener(WeShopMessageHistroyListView historyView) {
		this.historyView = historyView;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopMessageHistroyListView.getInputBar(historyView).getMessage().trim().length() == 0) {
			return;
		}
		new Thread(new SendMessageTask(this)).start();
	}
}
