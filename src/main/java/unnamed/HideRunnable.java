package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

/**
 * 关闭提示
 */
public final class HideRunnable implements Runnable {
	
	private BaseActivity activity;

	public HideRunnable(BaseActivity bs)
	{
		this.activity = bs;
	}

	@Override
	public void run() {
		// Changes a view, so it must run on the UI thread.
		activity.tipLayout.setVisibility(View.GONE);
	}

}
