/*
 * Fetches the module page named by the item's modulePageId in the background, then opens it in
 * BaseActivity or embeds it as a ModulePageView. ActionDispatcher starts this task whenever
 * modulePageId is positive, whatever the actionType. The constructor shows a loading dialog, so it
 * runs on the UI thread. onPostExecute routes on mode and then dismisses the dialog on every path:
 * 0 starts the activity, 1 starts it for result with 60234, and a negative value embeds into
 * layout.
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
import yxad.com.client2779769.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private ModulePage modulePage;
	private Intent intent;
	private String actionParam;

	public ModulePageLoadTask(Context context, ActionItem actionItem, String actionParam, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ModulePage loadModulePage() {
		try {
			// The query is the item's actionParam followed by the constructor's extra text. A
			// thrown exception is printed and leaves modulePage null, which leads to the generic
			// error message.
			this.modulePage = ApiClient.fetchModulePage(this.context, this.actionItem.modulePageId, new StringBuilder(String.valueOf(this.actionItem.actionParam)).append(this.actionParam).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.modulePage;
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage plPassport = (ModulePage) result;
		if (this.modulePage != null) {
			if (this.modulePage.result.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.modulePage);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 builds the Intent but starts nothing.
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// Embedding casts context to BaseActivity and needs non-null layout and
					// layoutParams.
					ModulePageView modulePageView = new ModulePageView(this.context);
					modulePageView.setLayoutParams(this.layoutParams);
					modulePageView.init((BaseActivity) this.context, this.actionItem, this.modulePage);
					this.layout.addView(modulePageView);
				}
			} else {
				// The failed result goes along so that any actions it carries open
				// AlertDialogActivity instead of a plain alert.
				ActionDispatcher.showMessage((Activity) this.context, this.modulePage.result.message, this.modulePage.result);
			}
		} else {
			ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.errorstring6), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(plPassport);
	}
}
