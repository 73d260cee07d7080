/*
 * Loads a form for an ActionItem off the UI thread, then either opens it in BaseActivity or embeds
 * it as an ActionView. The constructor shows a loading dialog, so the task must be created on the
 * UI thread. doInBackground fetches the form, and onPostExecute routes on the outcome and
 * dismisses the dialog on every path. mode picks the route: 0 starts the activity, 1 starts it for
 * result with code 60234, and a negative value embeds the view into layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.ActionView;

public final class FormLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private ActionData formResult;
	private Intent intent;
	private int shareType;
	private String actionParam;

	public FormLoadTask(Context context, ActionItem actionItem, String actionParam, int shareType, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.actionParam = actionParam;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ActionData loadForm() {
		try {
			// The request parameters are the item's actionParam followed by the extra text given
			// to the constructor. An exception is printed and leaves formResult null, which
			// onPostExecute reports as the generic error.
			this.formResult = ApiClient.fetchForm(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, new StringBuilder(String.valueOf(this.actionItem.actionParam)).append(this.actionParam).toString(), actionItem, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.formResult;
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return loadForm();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionData resultToDe = (ActionData) result;
		if (this.formResult != null) {
			if (this.formResult.result.success) {
				// A mode above 1 builds the Intent but reaches neither start call.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ApiFormShowList", this.formResult);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					this.intent.putExtra("ShareType", this.shareType);
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// Embedding casts context to BaseActivity and needs the layout and
					// layoutParams from the constructor. ActionDispatcher passes null for both and
					// uses mode 1.
					ActionView actionView = new ActionView(this.context);
					actionView.setLayoutParams(this.layoutParams);
					actionView.init((BaseActivity) this.context, this.actionItem, this.formResult, 0);
					this.layout.addView(actionView);
				}
			} else {
				// The failed result is passed along so that any actions it carries open
				// AlertDialogActivity instead of a plain alert.
				ActionDispatcher.showMessage((Activity) this.context, this.formResult.result.message, this.formResult.result);
			}
		} else {
			ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.errorstring6), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(resultToDe);
	}
}
