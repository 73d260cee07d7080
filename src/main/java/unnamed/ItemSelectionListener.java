/*
 * Highlights the selected view: it restores the previous view's background, then paints the new
 * one with the press color.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGridView;

public final class ItemSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    private CListGridView grid;
    private View lastView;
    private int lastColor;

    public ItemSelectionListener(CListGridView cllistgrid) {
        grid = cllistgrid;
        // lastColor is set to listcolor1 on each selection, so a deselected view gets that color
        // back, not its own earlier one.
        lastColor = 0;
        lastView = null;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        try {
            if (lastView != null) {
                lastView.setBackgroundColor(lastColor);
            }
            lastColor = grid.getResources().getColor(R.color.listcolor1);
            lastView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
            return;
        } catch (Exception exception) {
            return;
        }
    }

    public final void onNothingSelected(AdapterView adapterview) {
        // lastView is kept, so the next selection resets its background again.
        if (lastView != null) {
            lastView.setBackgroundColor(lastColor);
        }
    }
}
