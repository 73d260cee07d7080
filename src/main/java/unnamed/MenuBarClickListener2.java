/*
 * Forwards a click on a menu bar item to the menu bar's click handler, doing nothing when no
 * handler is set.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.BaseMenuBar;

final class MenuBarClickListener2 implements View.OnClickListener {
    private MenuBarAdapter holder;

    MenuBarClickListener2(MenuBarAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getClickHandler(holder.menuBar)!= null) {
            BaseMenuBar.getClickHandler(holder.menuBar).handleClick();
        }
    }
}
