package unnamed;

import android.app.Activity;

import yxad.com.client2779769.R;

/**
 * Runs an action of type 4 on its own thread: sends the action with its parameters and files to
 * the server, then shows the answer through ResultDialogRunnable.
 */
final class ActionRunner extends Thread {
	private UploadFile[] arguments;
	final Activity activity;
	final ActionItem actionItem;
	private String param;
	private LoadingDialog loadingDialog;

	ActionRunner(UploadFile[] arguments, Activity activity, ActionItem actionItem, String param, InnerItem innerItem, LoadingDialog loadingDialog) {
		this.arguments = arguments;
		this.activity = activity;
		this.actionItem = actionItem;
		this.param = param == null ? "" : param;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public final void run() {
		try {
			// The item's own parameters go in the URL; the caller's parameters and files go in the
			// multipart body.
			String url = UrlConfig.getBaseUrl(this.activity, this.actionItem.server) + "/action/Submit." + UrlConfig.extension
					+ "?ActionID=" + this.actionItem.actionId + "&ZID=" + this.actionItem.zid
					+ "&SourceID=" + this.actionItem.sourceId + this.actionItem.actionParam
					+ UrlConfig.getCommonParams(this.activity);
			UploadFile[] files = this.arguments != null ? this.arguments : new UploadFile[0];
			ActionResponse response = new ActionResponse(HttpHelper.postMultipart(this.activity, url, this.param, files));
			this.loadingDialog.dismiss();
			ActionDispatcher.handler.post(new ResultDialogRunnable(this, response));
		} catch (Exception e) {
			e.printStackTrace();
			this.loadingDialog.dismiss();
			ActionDispatcher.showMessage(this.activity, this.activity.getString(R.string.errorstring6), null);
		}
	}
}
