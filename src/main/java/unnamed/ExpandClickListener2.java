/*
 * Toggles the detail page's parameter panel by starting an ExpandTask slide, ignoring taps while a
 * running slide holds the page's lock.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ExpandClickListener2 implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ExpandClickListener2(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) 
	{
		if(!WeShopDetailPageView.isLocked(this.view))
		{
			// A true flag shows the panel, turns the arrow to 180 and slides in steps of 15; false
			// uses steps of -22 and 360. ExpandTask inverts the flag when done.
			if(WeShopDetailPageView.getLoginState(this.view).booleanValue())
			{
				WeShopDetailPageView.getParamLayout(this.view).setVisibility(View.VISIBLE);
				// setRotation exists from API 11, so older devices skip the arrow turn.
				if(Build.VERSION.SDK_INT >= 11) 
				{
					WeShopDetailPageView.getExpandImage(this.view).setRotation(180f);
				}
				new ExpandTask(this.view).execute(Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(this.view).getHeight())), Integer.valueOf(15));
			}
			else 
			{
				if(Build.VERSION.SDK_INT >= 11) 
				{
					WeShopDetailPageView.getExpandImage(this.view).setRotation(360f);
				}
		        new ExpandTask(this.view).execute(Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(this.view).getHeight())), Integer.valueOf(-22));
			}
		}
	}
}
