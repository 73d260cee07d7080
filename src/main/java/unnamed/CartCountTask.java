/*
 * Background task that fetches the shopping-cart item count from the server and stores it in
 * MyApplication.cartCount. It then either updates a count badge or refreshes a grid adapter. The
 * request runs in doInBackground, and onPostExecute handles the result on the UI thread, showing
 * an error message on failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;

/**
 * 购物车数量
 */
public final class CartCountTask extends AsyncTask {
	
	private Context context;
	private GridAdapter adapter;
	private TextView countView;
	
	/**
	 * Set by fetchCartCount; it stays null when the request or the parsing throws.
	 */
	private CartCountResult cartCount;
	
	public CartCountTask(Context context, TextView text, GridAdapter adapter) 
	{
		this.context = context;
		this.countView = text;
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(Object... arg) 
	{
		return fetchCartCount();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		CartCountResult result2 = (CartCountResult) result;
		
		if (result2 != null) 
		{
			if (result2.statusInfo.success) 
			{
				MyApplication.cartCount = cartCount.count;
				
				// The badge changes only when no adapter was given; with an adapter, the grid is
				// redrawn instead. A count of 0 hides the badge.
				if (countView != null && adapter == null) 
				{
					if (cartCount.count > 0) {
						countView.setVisibility(View.VISIBLE);
						countView.setText("" + cartCount.count);
					} else {
						countView.setVisibility(View.GONE);
					}
				}
				
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				// A failed status shows the server's message; a null result below shows a generic
				// error string.
				ActionDispatcher.showMessage((Activity) context, result2.statusInfo.message, result2.statusInfo);
			}
		}
		else 
		{
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		}
		
		super.onPostExecute(result);
	}
	
	private CartCountResult fetchCartCount() 
	{
		try 
		{
			String urlStr = UrlConfig.getBaseUrl(context, "");
			
			urlStr += "/weshop/order/WsShopCartListSimple." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(context);
			cartCount = new CartCountResult(HttpHelper.fetchJsonCached(context, urlStr, 0, true, false));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return cartCount;
	}

}
