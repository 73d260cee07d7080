/*
 * Timer callback that, on each run, posts a message with what set to 1 to the layout's
 * flipHandler, so the flip itself runs on that handler's thread.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import yxad.com.client2779769.component.ModulePageLayout;

public final class AutoFlipTask extends TimerTask {

	private ModulePageLayout layout;

	public AutoFlipTask(ModulePageLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		layout.flipHandler.sendMessage(msg);

	}

}
