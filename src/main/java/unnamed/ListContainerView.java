/*
 * Container row inflated from the module list layout that exposes its MyListView as a public field
 * for callers to fill and configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.component.MyListView;

public final class ListContainerView extends LinearLayout {

	public ListContainerView(ModulePageLayout paramModulePageLayout, Context context) {
		super(context);
		inflate(context, yxad.com.client2779769.R.layout.module_list, this);
		this.listView = ((MyListView) findViewById(yxad.com.client2779769.R.id.modulelist_list));
	}

	public MyListView listView;
}
