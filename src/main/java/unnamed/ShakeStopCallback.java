/*
 * Stop callback that halts shake detection by stopping the shake view's shake listener.
 */
package unnamed;

import yxad.com.client2779769.view.CShakeView;

public final class ShakeStopCallback implements StopCallback {
    private CShakeView shakeView;

    public ShakeStopCallback(CShakeView view){
        shakeView = view;
    }

	@Override
	public final void invoke() {
		CShakeView.getShakeListener(shakeView).stop();
	}
}
