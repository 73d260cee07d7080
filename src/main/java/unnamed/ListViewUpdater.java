/*
 * Applies the result stored on the CListFullView to its lists and adapter, then clears the loading
 * flag. On a reload, both feed and grid lists are cleared first. Otherwise, in list mode 1, a
 * trailing HeaderItem or MoreItem causes the current adapter to be rebound. Only one of the two
 * result lists is appended. Page 1 installs a fresh adapter, while later pages swap the existing
 * adapter's list and notify it.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import yxad.com.client2779769.view.CListFullView;

public final class ListViewUpdater implements Runnable {
	private CListFullView view;
	public ListViewUpdater(CListFullView listView) {
		this.view = listView;
	}
	
		 public final void run() {
			 // The footer is hidden first, whatever the result holds.
			 CListFullView.getFooter(view).setVisibility(View.GONE);
			  if(CListFullView.isReload(view))
				{
					CListFullView.getFeedItems(view).clear(); 
					CListFullView.getGridItems(view).clear();
				}
			  else
				{
					// The adapter is rebound here only when the last item is a HeaderItem and list
					// mode is 1.
					if(CListFullView.getFeedItems(view).size() > 0)
					{
						if(CListFullView.getFeedItems(view).get(CListFullView.getFeedItems(view).size() - 1) instanceof HeaderItem)
						{
							if(CListFullView.getListMode(view) == 1){
								FullListAdapter2 adapter = (FullListAdapter2)CListFullView.getListView(view).getAdapter();
								adapter.items = CListFullView.getFeedItems(view);
								adapter.notifyDataSetChanged();
							}
						}
						
					}
					if(CListFullView.getGridItems(view).size() > 0)
					{
						if(CListFullView.getGridItems(view).get(CListFullView.getGridItems(view).size() - 1) instanceof MoreItem)
						{
							if(CListFullView.getListMode(view) == 1){
								FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
								adapter.items = CListFullView.getGridItems(view);
								adapter.notifyDataSetChanged();
							}
						}
					}
					
				}
			  
				// Feed items take precedence: grid items are appended only when the result has no
				// feed items. For example, a result with 0 feed and 5 grid items appends the 5 to
				// the grid list.
				if(CListFullView.getResult(view).feedItems.size() > 0)
				{
					Iterator<FeedItem> it2 = CListFullView.getResult(view).feedItems.iterator();
				    while (it2.hasNext()) {
				    	FeedItem t = it2.next();
				    	CListFullView.getFeedItems(view).add(t);
					}
				    
				    // A page above 1 reuses the existing adapter. Any exception from the cast or
				    // update is swallowed, and the new items stay in the list.
				    if(CListFullView.getPage(view) > 1)
			    	{
			    		
			    		try
			    		{
			    			FullListAdapter2 adapter = (FullListAdapter2)CListFullView.getListView(view).getAdapter();
			    			adapter.items = CListFullView.getFeedItems(view);
			    			
			    			adapter.notifyDataSetChanged();
			    		}
	    				catch(Exception e)
	    				{
	    					
	    				}
			    	}
				    else
			    	{
			    		CListFullView.getListView(view).setAdapter(new FullListAdapter2(view, CListFullView.getActivity(view), CListFullView.getDisplayMode(view), CListFullView.getFeedItems(view)));
			    	}
				}
				else if(CListFullView.getResult(view).gridItems.size() > 0)
				{
					Iterator<GridItem> it = CListFullView.getResult(view).gridItems.iterator();
				    while (it.hasNext()) {
				    	GridItem t = it.next();
				    	CListFullView.getGridItems(view).add(t);
					}	
				    if(CListFullView.getPage(view) > 1)
			    	{
			    		
			    		try
			    		{
			    			FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
			    			adapter.items = CListFullView.getGridItems(view);
			    			
			    			adapter.notifyDataSetChanged();
			    		}
	    				catch(Exception e)
	    				{
	    					
	    				}
			    	}
				    else
			    	{
			    		CListFullView.getListView(view).setAdapter(new FullListAdapter(view, CListFullView.getActivity(view), CListFullView.getDisplayMode(view), CListFullView.getGridItems(view)));
			    	}
				}
			  // onItemsLoaded runs before loading is cleared, so it still sees the loading flag
			  // set.
			  CListFullView.onItemsLoaded(view);
			  CListFullView.setLoading(view, false);
		  
		  }
	}
