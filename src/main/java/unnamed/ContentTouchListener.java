/*
 * Touch listener for a content view. Unless the item's showType is 1, each touch hides the toolbar
 * and shows the menu and back button. It stores the down and move X positions in the view and
 * decides whether the outer content layout may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ActionItem item;
    private ContentShowView contentView;
    public ContentTouchListener(ContentShowView view, ActionItem actionItem){
        contentView = view;
        item = actionItem;
    }
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        if(this.item.showType != 1)
             {
            	  contentView.toolbar.setVisibility(View.GONE);
            	  contentView.menu.setVisibility(View.VISIBLE);
                  contentView.goback.setVisibility(View.VISIBLE);
               }
        switch (event.getAction()) 
        { 
            case MotionEvent.ACTION_DOWN: 
            	contentView.x1 = event.getX(); 
                if(!v.hasFocus())                    
                	v.requestFocus();  
               break; 
            case MotionEvent.ACTION_MOVE:
                contentView.x2 = event.getX();
             
                // Example: x1 = 100 and x2 = 160 give -60, so a rightward swipe made at scroll
                // position 0 lets the outer layout handle it.
                if(v.getScrollX()==0 && contentView.x1 - contentView.x2<0)//在最左端向右划时交给外层处理，其余不拦截
                contentView.context.contentLayout.setTouchable(true); 
                else
                contentView.context.contentLayout.setTouchable(false); 
               break; 
            case MotionEvent.ACTION_UP: 
            	 if(!v.hasFocus())                    
                     v.requestFocus(); 
                 
              break; 
        } 
        
        // Returning false leaves the event unconsumed, so the touched view still does its own
        // scrolling and clicking.
        return false;
	}
}
