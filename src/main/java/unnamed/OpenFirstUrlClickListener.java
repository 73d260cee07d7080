/*
 * On click, opens the application-wide first URL through the action dispatcher when it is set, and
 * shows a warning toast when it is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopLoginView;

public final class OpenFirstUrlClickListener implements View.OnClickListener
{
	private WeShopLoginView view;
	
	public OpenFirstUrlClickListener(WeShopLoginView view)
	{
		this.view = view;		
	}

	public final void onClick(View v)
	{
		// Null is tested first, so equals is never called on a missing URL.
		if(MyApplication.firstUrl != null && !MyApplication.firstUrl.equals(""))
		{
			ActionItem item = new ActionItem();
			// Action type 10 (the inner web page) with open type 20, passed to
			// ActionDispatcher.runAction with no extra argument.
			item.actionType = 10;
			item.showType = 20;
			// The URL reaches the dispatcher through sourceId.
			item.sourceId = MyApplication.firstUrl;
			ActionDispatcher.runAction(WeShopLoginView.getActivity(view), item, null);
		}
		else
		{
			Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.warnstring17),Toast.LENGTH_SHORT).show();
		}
	}
}
