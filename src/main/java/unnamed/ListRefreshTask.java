/*
 * Hands a load response to the list view's showResult. It then replaces the list's adapter with a
 * single row showing the given text in the loadingtext field of listresultitem. It changes views,
 * so it runs on the UI thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListView;

final class ListRefreshTask implements Runnable {
	private AddressApiResult response = null;
	private String text;
	private LoadRunnable owner;

	ListRefreshTask(LoadRunnable owner, AddressApiResult response, String text) {
		this.owner = owner;
		this.response = response;
		this.text = text;
	}

	public final void run() {
		owner.view.showResult(CListView.getActivity(owner.view), response);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		list.add(map);
		// The "text" key of the one map is bound to R.id.loadingtext, so this row is the only item
		// the list shows afterwards.
		MapListAdapter adapter = new MapListAdapter(CListView.getActivity(owner.view), list, R.layout.listresultitem, new String[] {"text"}, new int[] {R.id.loadingtext});
		CListView.getListView(owner.view).setAdapter(adapter);
	}
}
