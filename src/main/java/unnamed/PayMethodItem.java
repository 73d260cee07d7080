/*
 * Holds one payment option's display label and its numeric payType, which picks its icon and
 * payment flow.
 */
package unnamed;

import yxad.com.client2779769.WeShopPayActivity;

public final class PayMethodItem {
	public PayMethodItem(WeShopPayActivity activity, String l, int pt) {
		label = l;
		payType = pt;
	}
	String label;
	int payType;
}
