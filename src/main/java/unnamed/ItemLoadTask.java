/*
 * Fetches an item's details in the background and, on success, opens BaseActivity with them. The
 * loading dialog is shown from construction until onPostExecute, so the task has to be created on
 * the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * Loads an item's details by its id (the one execute parameter, a Long) and opens the item page.
 */
final class ItemLoadTask extends AsyncTask {
	private Activity context;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;

	ItemLoadTask(Activity context) {
		this.context = context;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The single execute parameter must be a Long, e.g. execute(Long.valueOf(42)).
		long itemId = ((Long) params[0]).longValue();
		// The item page is action 202 with the item id as its source.
		this.actionItem = new ActionItem();
		this.actionItem.actionType = 202;
		this.actionItem.sourceId = String.valueOf(itemId);
		// Any failure of the fetch or the parse returns null, which onPostExecute reports with
		// errorstring6.
		try {
			String url = UrlConfig.getBaseUrl(this.context, "") + "/weshop/item/WsItemDetails." + UrlConfig.extension
					+ "?itemId=" + itemId + UrlConfig.getCommonParams(this.context);
			return new DetailConfig(HttpHelper.fetchJsonCached(this.context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.progressDialog.dismiss();
		DetailConfig itemInfo = (DetailConfig) result;
		if (itemInfo == null) {
			ActionDispatcher.showMessage(this.context, this.context.getString(R.string.errorstring6), null);
		} else if (!itemInfo.status.success) {
			ActionDispatcher.showMessage(this.context, itemInfo.status.message, itemInfo.status);
		} else {
			Intent intent = new Intent(this.context, BaseActivity.class);
			intent.putExtra("WeShopItemInfo", itemInfo);
			intent.putExtra("ActionItem", this.actionItem);
			intent.putExtra("SourceID", this.actionItem.sourceId);
			// The result comes back to this activity's onActivityResult under request code 60234.
			this.context.startActivityForResult(intent, 60234);
		}
	}
}
