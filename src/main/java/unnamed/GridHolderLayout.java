/*
 * Container that inflates the grid module layout into itself and exposes the MyGridView found
 * there as grid, for callers to fill with an adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.component.MyGridView;

public final class GridHolderLayout extends LinearLayout {

	public MyGridView grid;

	public GridHolderLayout(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.module_gird, this);
		grid = (MyGridView)findViewById(R.id.modulegrid_grid);
	}
}
