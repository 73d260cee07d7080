/*
 * Opens a category by running its first action item.
 */
package unnamed;

import yxad.com.client2779769.main;

public final class GroupOpenRunnable implements Runnable
{
	/*
		A reference to the MainActivity.
	*/
	private main activity;
	/*
		The group to open.
	*/
	private Category group;
	/*
		Constructor.
	*/
	public GroupOpenRunnable(main activity,Category item)
	{
		this.activity = activity;
		this.group = item;
	}
	@Override
	public void run() {
		// With more than one item, the first item runs with an InnerItem wrapping a new Category
		// that shares the same item list. With one item, it runs alone, and an empty group does
		// nothing. For example, with 3 items, item 0 runs with the 3-item list attached.
		if(group.items.size() > 1){
		Category tempCat = new Category();
		tempCat.items = group.items;
		InnerItem in=new InnerItem(true,tempCat,null); 
		ActionDispatcher.runAction(activity, (ActionItem) group.items.get(0), in);}
		else if(group.items.size() == 1)
		ActionDispatcher.runAction(activity, (ActionItem) group.items.get(0),null);
	}
}
