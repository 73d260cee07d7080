/*
 * Tapping the header row starts a load-more. Refresh is turned off, and the row's title and
 * summary are hidden in favour of its loading indicator. Then prepareLoad runs on the list view
 * and the load task starts on a new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListFullView;

final class LoadMoreClickListener implements View.OnClickListener {
	private FullListAdapter2 adapter;
	LoadMoreClickListener(FullListAdapter2 adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		{	
			CListFullView.setRefresh(adapter.listView, false);
				
			view.findViewById(R.id.title).setVisibility(View.GONE);
			view.findViewById(R.id.summary).setVisibility(View.GONE);
			
			view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			
			CListFullView.prepareLoad(adapter.listView);
			new Thread(CListFullView.getLoadTask(adapter.listView)).start();
			
			
		}
	}

}
