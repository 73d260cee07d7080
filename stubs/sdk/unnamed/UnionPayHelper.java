// Stand-in for the card payment plug-in's starter; the plug-in is not installed, so nothing is paid.
package unnamed;

import android.content.Context;

/**
 * Starts the card payment plug-in for a trade.
 */
public final class UnionPayHelper {

	/** 0: the plug-in started; -1: it is not installed. Always -1 here. */
	public static int startUnionPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}
}
