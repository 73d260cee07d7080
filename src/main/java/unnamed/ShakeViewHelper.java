package unnamed;

import yxad.com.client2779769.view.CShakeView;

public class ShakeViewHelper {
	public final CShakeView shakeView;
    public ShakeViewHelper(CShakeView cshakeview) {
    	shakeView = cshakeview;
    }
	/**
	 * Stops the shaker CShakeView hands out for the wrapped view when the screen stops; its
	 * resume listener starts it again.
	 */
	public void stopShaking() {
		CShakeView.getShakeListener(shakeView).stop();
	}
}
