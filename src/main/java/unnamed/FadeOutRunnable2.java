/*
 * Starts a 1000 ms fade of the splash view from opaque to transparent and sets it GONE in the same
 * call, so it stops taking layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import yxad.com.client2779769.main;

public final class FadeOutRunnable2 implements Runnable
{
	private main activity;
	public FadeOutRunnable2(main activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f,0.0f);
		animation.setDuration(1000);
		main.getSplashView(activity).startAnimation(animation);
		main.getSplashView(activity).setVisibility(View.GONE);
	}
}
