/*
 * Touch listener for one list row. On down it shows the pressed background. On any action other
 * than down or move, it restores the row's look through the page layout's item style and, for
 * styles 8 and 9, the alternating row color for its position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.component.ModulePageLayout;

final class ListItemTouchListener implements View.OnTouchListener {
	
	ListItemTouchListener(NewsListAdapter adapter, int paramInt)
	{
		this.adapter = adapter;
		this.position = paramInt;
	}
	private NewsListAdapter adapter;
	private int position;

	public final boolean onTouch(View paramView,
			MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			paramView
					.setBackgroundColor(paramView.getResources().getColor(yxad.com.client2779769.R.color.navitempressColor));
		} else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)
		{
			// Style 0 skips the plain unpressed color and relies on applyItemStyle alone.
			if (this.adapter.paramModuleConfig.itemStyle != 0) {
				paramView
						.setBackgroundColor(paramView.getResources().getColor(yxad.com.client2779769.R.color.navitemunpressColor));
			}
			
			ModulePageLayout.applyItemStyle(this.adapter.pageLayout, paramView,
					this.adapter.paramModuleConfig.itemStyle);
			// Parity picks the color: position 3 gives 3 & 1 = 1, the odd-row color, while
			// position 4 gets the even one.
			if (this.adapter.paramModuleConfig.itemStyle > 7) {
				if (this.adapter.paramModuleConfig.itemStyle == 8) {
					if ((this.position & 0x1) == 0)
					{
						paramView
								.setBackgroundColor(ModulePageLayout
										.getColorScheme(this.adapter.pageLayout).evenRowColor);
					}
					else {
						paramView
								.setBackgroundColor(ModulePageLayout
										.getColorScheme(this.adapter.pageLayout).oddRowColor);
					}
				} else if (this.adapter.paramModuleConfig.itemStyle == 9) {
					if ((this.position & 0x1) == 0)
					{
						paramView
								.setBackgroundColor(ModulePageLayout
										.getColorScheme(this.adapter.pageLayout).altEvenRowColor);
					}
					else {
						paramView
								.setBackgroundColor(ModulePageLayout
										.getColorScheme(this.adapter.pageLayout).altOddRowColor);
					}
				}
			}
		}
		// Returning false lets the row's click listener still receive the event.
		return false;
	}
}
