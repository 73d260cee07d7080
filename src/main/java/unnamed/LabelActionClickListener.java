/*
 * Click handler for a label in a grid: it opens the bound action through the grid, then refreshes
 * the grid so what it shows reflects the action.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGridView;

final class LabelActionClickListener implements View.OnClickListener {
    private LabelAdapter host;

    private ActionItem action;

    LabelActionClickListener(final LabelAdapter host, final ActionItem action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        CListGridView.openAction(this.host.grid, this.action);
        CListGridView.refresh(this.host.grid);
    }
}
