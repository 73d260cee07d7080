/*
 * Holds one payment option's label and numeric payType, which picks its icon and flow.
 */
package unnamed;

import yxad.com.client2779769.PaylistActivity;

public final class PaylistItem {
	public PaylistItem(PaylistActivity activity, String l, int pt) {
		label = l;
		payType = pt;
	}
	String label;
	int payType;
}
