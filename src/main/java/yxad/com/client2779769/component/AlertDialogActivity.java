package yxad.com.client2779769.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import yxad.com.client2779769.R;

/**
 * A server message with a follow-up action (MessageDialogRunnable, ResultDialogRunnable): the
 * message, a button for the action and a close button. It is started for result 60234; after a
 * successful request its result is the action's UIControl, which the caller applies (close,
 * return to the home screen, reload, ...).
 */
public class AlertDialogActivity extends Activity {

	private ActionItem actionItem;
	private boolean status;
	private int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String message = getIntent().getStringExtra("ReturnCode");
		status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new CloseListener());
		if (actionItem != null && !actionItem.title.equals(""))
			builder.setPositiveButton(actionItem.title, new ActionListener());
		builder.setOnCancelListener(new CancelListener());
		builder.show();
	}

	/** The caller applies UIControl only after a successful request. */
	private void close() {
		if (status)
			setResult(uiControl);
		finish();
	}

	private final class ActionListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ActionDispatcher.runAction(AlertDialogActivity.this, actionItem, null);
			close();
		}
	}

	private final class CloseListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			close();
		}
	}

	private final class CancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			finish();
		}
	}
}
