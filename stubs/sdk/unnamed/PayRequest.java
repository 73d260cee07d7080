// Stand-in for the wallet app's pay service call; no wallet here, so nothing is paid.
package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Hands an order to the wallet app's pay service, which answers on callback with message what and
 * the wallet's result text: resultStatus={code};memo={...};result={...}.
 */
public final class PayRequest {
	/** The wallet's result text for a payment the user did not finish. */
	static final String RESULT_CANCELLED = "resultStatus={6001};memo={};result={}";

	/**
	 * Returns whether the pay service took the order; false when there is no order to hand over.
	 * No wallet can take a payment here, so the answer is always the "cancelled" code 6001.
	 */
	public boolean requestPay(String orderInfo, Handler callback, int what, Activity activity) {
		if (orderInfo == null || orderInfo.equals("")) {
			return false;
		}
		callback.sendMessage(callback.obtainMessage(what, RESULT_CANCELLED));
		return true;
	}
}
