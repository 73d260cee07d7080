/*
 * Plain holder of two public strings; the constructor stores nothing.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class SubmitInfo {

    public SubmitInfo(WeShopOrderSubmitView view) {
    }

    public String detail;

    public String text;
}
