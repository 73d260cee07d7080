/*
 * Highlights a grid item while it has focus by switching to the pressed list color, and restores
 * the normal list color when focus leaves. The item passed in is not kept.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener
{
	public GridItemFocusListener(MyGridImageTextItem item)
	{
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		else
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
}
