package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

/**
 * 关闭提示
 */
public final class HideClickListener implements View.OnClickListener {
	
	private BaseActivity activity;

	public HideClickListener(BaseActivity bs)
	{
		this.activity = bs;
	}

	@Override
	public void onClick(View v) {
		// A click hides the tip, the same as HideRunnable.
		activity.tipLayout.setVisibility(View.GONE);
	}

}
