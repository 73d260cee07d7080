/*
 * Runs one action item against the activity with no inner-item context, wrapped as a Runnable for
 * posting.
 */
package unnamed;

import yxad.com.client2779769.main;

public final class ItemOpenRunnable implements Runnable
{
	/*
		A reference to the MainActivity.
	*/
	private main activity;
	private ActionItem item;
	/*
		Constructor.
	*/
	public ItemOpenRunnable(main activity,ActionItem item)
	{
		this.activity = activity;
		this.item = item;
	}
	@Override
	public void run() {
		ActionDispatcher.runAction(activity, item, null);
	}
}
