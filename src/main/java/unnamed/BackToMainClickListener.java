/*
 * Returns from the finish screen to the main activity, reusing an existing main instance rather
 * than stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;
import yxad.com.client2779769.view.WeShopFinishView;

public final class BackToMainClickListener implements View.OnClickListener
{
	private WeShopFinishView view;

	public BackToMainClickListener(WeShopFinishView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
		int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP;
		int flag2 = Intent.FLAG_ACTIVITY_SINGLE_TOP;
		// setFlags replaces every earlier flag, so it must run before addFlags, or SINGLE_TOP
		// would be lost.
		intent.setFlags(flag);
		intent.addFlags(flag2);
		WeShopFinishView.getActivity(view).startActivity(intent);
	}
}
