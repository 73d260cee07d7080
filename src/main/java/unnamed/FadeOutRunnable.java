/*
 * Fades the activity's ad container from full to zero opacity over one second, then hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import yxad.com.client2779769.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;
	
	@Override
	public final void run() {

	       AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
	        animation.setDuration(1000L);
	        HtmlModeActivity.getAdContainer(this.activity).startAnimation(animation);
	        // Without GONE, the container would return to full opacity once the animation ends,
	        // because AlphaAnimation keeps no end state unless fillAfter is set.
	        HtmlModeActivity.getAdContainer(this.activity).setVisibility(View.GONE);
		
	}
	
	public FadeOutRunnable(HtmlModeActivity activity) {

		super();

		this.activity = activity;
	}
}
