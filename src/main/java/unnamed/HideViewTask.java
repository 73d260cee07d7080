/*
 * Hides the personal center's refresh hint; because it changes a view, it must run on the thread
 * that owns that view.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class HideViewTask implements Runnable {

    public HideViewTask(WeShopPersonalCenterView personalcenterview) {
        view = personalcenterview;
    }

    private WeShopPersonalCenterView view;
    
	@Override public final void run() {
        // The bar also stops taking layout space.
        WeShopPersonalCenterView.getRefreshHint(view).setVisibility(View.GONE);
    }
}
