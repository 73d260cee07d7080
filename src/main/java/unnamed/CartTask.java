/*
 * Background task that loads the shopping-cart list and shows it in a way chosen by displayMode: 0
 * starts a BaseActivity, 1 starts it for a result, and a negative value adds a WeShopCartView to
 * the given container. A loading dialog is shown from construction until onPostExecute finishes. A
 * null result or a failed status shows a message instead.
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
import yxad.com.client2779769.view.WeShopCartView;

/**
 * 购物车列表
 */
public final class CartTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	/**
	 * 0 starts an activity, 1 starts it for request code 60234, and a negative value builds an
	 * inline view.
	 */
	private int displayMode;
	private InnerItem innerItem;

	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	private ApiResult cart;

	public CartTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// The dialog is created and shown in the constructor, so it appears as soon as the task is
		// built, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... arg) {
		return fetchCart();
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult result2 = (ApiResult) result;

		if (result2 != null) {
			if (result2.status.success) {
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", cart);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);

					// Without keepHistory, the started screen is not kept in the back stack once
					// the user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopCartView cartView = new WeShopCartView(context);
					cartView.setLayoutParams(layoutParams);
					cartView.init((BaseActivity) context, cart);
					container.addView(cartView);
				}
			} else {
				ActionDispatcher.showMessage((Activity) context, result2.status.message, result2.status);
			}
		} else {
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		}

		// Dismissed on every path, success or failure.
		progressDialog.dismiss();

		super.onPostExecute(result);
	}

	private ApiResult fetchCart() {
		try {
			cart = ApiClient.getShopCartList(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cart;
	}

}
