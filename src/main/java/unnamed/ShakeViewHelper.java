package unnamed;

import yxad.com.client2779769.view.CShakeView;

public class ShakeViewHelper {
	public final CShakeView shakeView;
    public ShakeViewHelper(CShakeView cshakeview) {
    	shakeView = cshakeview;
    }
	/**
	 * Starts the shaker CShakeView hands out for the wrapped view.
	 */
	public void startShaking() {
		CShakeView.getShakeListener(shakeView).start();
	}
}
