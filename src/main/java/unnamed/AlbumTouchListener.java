package unnamed;

import android.view.MotionEvent;

import yxad.com.client2779769.AlbumActivity;

/**
 * 单击关闭相册
 */
public final class AlbumTouchListener implements TouchCallback {
	
	private AlbumActivity activity;
	
	public AlbumTouchListener(AlbumActivity alb)
	{
		activity = alb;
	}

	@Override
	public void onTouch(MotionEvent ev) {
		// Every touch event refreshes the menu bar first.
		activity.refreshMenuBar();
		if(ev.getAction()==MotionEvent.ACTION_DOWN)
		{
			AlbumActivity.setTouchX(activity, ev.getX());
			AlbumActivity.setTouchY(activity, ev.getY());
		}
		
		if(ev.getAction()==MotionEvent.ACTION_UP)
		{
			// Up closes the album only if it lands within 5 pixels of the down
			// point on both axes. A longer move counts as a swipe.
			if(Math.abs(AlbumActivity.getTouchX(activity) - ev.getX())<5 && Math.abs(AlbumActivity.getTouchY(activity) - ev.getY())<5)
			{
				activity.finish();
			}
		}
		
	}

}
