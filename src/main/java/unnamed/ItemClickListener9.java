/*
 * Click handler for a list dialog whose rows are the result's actions, followed by a refresh row
 * and further rows.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.ModulePageView;

/**
 * 对话框表项的单击监听
 * 
 */
public final class ItemClickListener9 implements
		 DialogInterface.OnClickListener
{
	private ModulePageView view;
	private AddressApiResult adapterData;
	private CharSequence[] items;// 对话框表项
	private Context context;

	public ItemClickListener9(ModulePageView v, AddressApiResult ad,
			Context c, CharSequence[] i)
	{
		view = v;
		adapterData = ad;
		context = c;
		items = i;
	}

	
	public final  void onClick(DialogInterface dialog, int which)
	{
		// With 3 actions, rows 0 to 2 run an action, row 3 refreshes and row 4 or higher does
		// nothing.
		if (which < adapterData.actions.size())
		{// 动作

			ActionDispatcher.runActionInContext(
					context,
					adapterData.actions.get(which),
					null);
		}
		else if (which == adapterData.actions.size())
		{// 刷新项

			// A finished result makes the refresh row a no-op.
			if (adapterData.finished == true)
			{
				return;
			}
			new Thread(ModulePageView.getLoadTask(view)).start();
		}
		else
		{// 取消项

		}
	}
}
