/*
 * Search bar row inflated from the module search layout that exposes its text input and search
 * button as public fields for callers to wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.component.ModulePageLayout;

public final class SearchBarView extends LinearLayout {

	public SearchBarView(ModulePageLayout paramModulePageLayout, Context context) {
		super(context);
		inflate(context, yxad.com.client2779769.R.layout.module_search, this);
		this.searchInput = ((EditText) findViewById(yxad.com.client2779769.R.id.modulesearch_text));
		this.searchButton = ((TextView) findViewById(yxad.com.client2779769.R.id.modulesearch_btn));
	}

	public EditText searchInput;
	public TextView searchButton;
}
