/*
 * Handles a load whose status reports failure. It passes the status to the view's result dialog,
 * then replaces the list's adapter with a single row showing the message text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListFullView;

final class SearchResultPoster implements Runnable {
	private String text;
	private AddressApiResult result;
	private SearchTask task;
	SearchResultPoster(SearchTask task, AddressApiResult result, String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}

	public final void run() {
		this.task.view.showResultDialog(this.result);
		// 使用ListView显示内容
		// 准备显示列表内容
		ArrayList items = new ArrayList();
		// The one map, keyed text, is bound by MapListAdapter into the loadingtext view of the
		// listresultitem layout.
		HashMap item = new HashMap();
		item.put("text", text);
		items.add(item);
		// 用来填充数据的key
		String listfrom[] = { "text" };
		// 用来填充View中的数据动态元素View的id
		int listto[] = { R.id.loadingtext };

		// 创建适配器并绑定至ListView
		MapListAdapter adapter = new MapListAdapter(CListFullView.getActivity(task.view), items,
				R.layout.listresultitem, listfrom, listto);
		CListFullView.getListView(task.view).setAdapter(adapter);
	}
}
