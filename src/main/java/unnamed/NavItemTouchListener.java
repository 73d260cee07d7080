/*
 * Touch listener that gives a nav item pressed feedback. On down it paints the pressed color and
 * on move it leaves the color alone. On any other action it restores the unpressed look, based on
 * the owner adapter's grid flag and item style.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

final class NavItemTouchListener implements View.OnTouchListener {

	private ModuleImageAdapter owner;
	private int position;

	// Constructor
	NavItemTouchListener(ModuleImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// Every other action, including cancel,
		// restores the unpressed look.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// moving: keep the pressed color
		} else {
			if (owner.grid) {
				v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
			} else {
				// In list mode, any non-zero style first gets the unpressed color, and
				// applyItemStyle then runs for every style. Styles 8 and 9 finally override the
				// background with alternating row colors; for example, position 3 under style 8
				// gets oddRowColor.
				if(owner.info.itemStyle != 0){
					v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
				}
				ModulePageLayout.applyItemStyle(owner.pageLayout, v,owner.info.itemStyle);
				if(owner.info.itemStyle > 7){
					if(owner.info.itemStyle == 8){
						if(this.position%2 == 0){
							v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.pageLayout).evenRowColor);
						}else{
							v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.pageLayout).oddRowColor);
						}
					}else if(owner.info.itemStyle == 9){
						if(this.position%2 == 0){
							v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.pageLayout).altEvenRowColor);
						}else{
							v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.pageLayout).altOddRowColor);
						}
					}
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's click handling still runs
		// after the color change.
		return false;
	}

}
