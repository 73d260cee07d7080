/*
 * Gives a generic row press feedback. ACTION_DOWN paints listcolor_press and ACTION_MOVE keeps it.
 * Any other action, such as up or cancel, restores the row's alternating color from its position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

final class ItemTouchListener5 implements View.OnTouchListener {
	private int position;
	ItemTouchListener5(FullListAdapter2 adapter, int position) {
		this.position = position;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		//响应MotionEvent.ACTION_DOWN事件  
        if(event.getAction() == MotionEvent.ACTION_DOWN) { 
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }  
        else if(event.getAction() == MotionEvent.ACTION_MOVE) {  
                
        }  
        else {  
        	 if (position%2 == 1) {  
        		 v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
                 }  
                 else {  
                 	 v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));  
                 } 
        }  
          
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // it.
        return false;
	}
}
