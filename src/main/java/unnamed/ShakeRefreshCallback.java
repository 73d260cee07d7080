package unnamed;

import yxad.com.client2779769.view.CShakeView;

/**
 * Action callback that starts the shake view's shake listener again, so shakes are detected once
 * more.
 */
public final class ShakeRefreshCallback implements ActionCallback {
    private CShakeView shakeView;

    public ShakeRefreshCallback(CShakeView view){
        shakeView = view;

    }

	@Override
	public final void invoke() {
        CShakeView.getShakeListener(shakeView).start();
	}
}
