/*
 * Container that inflates the same list module layout as ListHolderLayout and exposes the
 * MyListView found there as list, for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.component.MyListView;

public final class ListHolderLayoutAlt extends LinearLayout {

	public MyListView list;

	public ListHolderLayoutAlt(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.module_list, this);
		list = (MyListView)findViewById(R.id.modulelist_list);
	}
}
