/*
 * Shares a subject and a message as plain text through the system chooser. A loading dialog is
 * shown meanwhile, and onPostExecute dismisses it on every path. The background step only reads
 * the two params, message first and subject second.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import yxad.com.client2779769.R;

final class ShareTextTask extends AsyncTask {
	private LoadingDialog progressDialog = null;
	private Activity activity = null;
	private String subject = "";

	public ShareTextTask(Activity context) {
		this.activity = context;
		this.progressDialog = LoadingDialog.create(this.activity);
		this.progressDialog.show();
	}

	/**
	 * A missing or null param throws and the exception is swallowed. message then stays empty and
	 * nothing is shared, though subject may already be set.
	 */
	private String extractArgs(Object... params) {
		String message = "";
		try {
			subject = params[1].toString();
			message = params[0].toString();
		} catch (Exception e) {
		}
		return message;
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return extractArgs(objArr);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String message = (String) result;
		if (!message.equals("")) {
			// the subject is shortened so the shared text stays within 140 characters
			int maxTitleLength = Math.max(0, 140 - (activity.getString(R.string.messagestring1) + message).length());
			Intent sendIntent = new Intent("android.intent.action.SEND");
			sendIntent.setType("text/plain");
			sendIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.share2u) + subject);
			sendIntent.putExtra("android.intent.extra.TEXT", new StringBuilder(String.valueOf(maxTitleLength < subject.length() ? subject.substring(0, maxTitleLength) : subject)).append(activity.getString(R.string.messagestring1)).append(message).toString());
			activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.sendmail)));
		}
		this.progressDialog.dismiss();
	}
}
