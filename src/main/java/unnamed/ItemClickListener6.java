/*
 * Handles a choice in a dialog whose first entries are an AddressApiResult's actions. An index
 * below actions.size() runs that action. The index equal to the size is the next entry and
 * restarts the load task if the result is not finished.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListFullView;

public final class ItemClickListener6 implements DialogInterface.OnClickListener {
	private CharSequence[] sequences;
	private CListFullView view;
	private AddressApiResult result;
	public ItemClickListener6(CListFullView view, AddressApiResult result, CharSequence[] sequences) {
		this.view = view;
		this.sequences = sequences;
		this.result = result;
	}
	

	/**
	 * For example, with 3 actions, which 0 to 2 run an action and which 3 triggers the reload.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if(which < this.result.actions.size())
		{
			ActionItem item = this.result.actions.get(which);
		
			ActionDispatcher.runAction(CListFullView.getActivity(view), item, null);
		}
		else if(which == this.result.actions.size())
		{
			if(!this.result.finished)
			{
				new Thread(CListFullView.getLoadTask(view)).start();
			}
		}
		else
		{
			CharSequence[] labels = this.sequences;
		}
	}
}
