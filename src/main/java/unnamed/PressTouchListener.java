/*
 * Press feedback for weibo rows. ACTION_DOWN paints listcolor_press, and any action other than
 * down or move restores listcolor1, the fixed background those rows get. Returning false lets
 * clicks still reach the row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;

final class PressTouchListener implements View.OnTouchListener {
	PressTouchListener(FullListAdapter2 adapter) {
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		//响应MotionEvent.ACTION_DOWN事件  
        if(event.getAction() == MotionEvent.ACTION_DOWN) { 
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }  
        else if(event.getAction() == MotionEvent.ACTION_MOVE) {  
                
        }  
        else {  
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));  
        }  
          
        return false;
	}
}
