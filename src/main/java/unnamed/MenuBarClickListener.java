/*
 * Toggles the given menu bar on each click. The details of showing and hiding are left to
 * BaseMenuBar.toggle.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener
{
    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v)
    {
        menuBar.toggle();
    }
}
