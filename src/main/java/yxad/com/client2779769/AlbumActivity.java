/*
 * Hosts a photo-album screen. onCreate swaps BaseActivity's content for an AlbumLayout and sends
 * touches dispatched on the content layout to an AlbumTouchListener. The static get/set pairs let
 * those helper classes read and write the activity's gallery, title view, adapter, item array and
 * last touch point through a plain activity reference. Each setter returns the value it stored, so
 * a call can sit inside an expression.
 */
package yxad.com.client2779769;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumTouchListener;

public class AlbumActivity extends BaseActivity {
	private String[] items;
	private Gallery gallery;
	private TextView titleView2;
	private AlbumAdapter adapter;
	/**
	 * Last touch coordinates, shared through getTouchX/getTouchY and their setters; both read 0
	 * until a helper sets them.
	 */
	private float touchX = 0;
	private float touchY = 0;
	
	public static float getTouchX( AlbumActivity activity )
	{
		return activity.touchX;
	}
	
	public static float setTouchX( AlbumActivity activity , float touchX )
	{
		activity.touchX = touchX;
		return touchX;
	}
	
	public static Gallery setGallery( AlbumActivity activity , Gallery gallery )
	{
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setTitleView( AlbumActivity activity , TextView titleView2 )
	{
		activity.titleView2 = titleView2;
		return titleView2;
	}
	
	public static AlbumAdapter setAdapter( AlbumActivity activity , AlbumAdapter adapter )
	{
		activity.adapter = adapter;
		return adapter;
	}
	
	public static String[] setItems( AlbumActivity activity , String[] items )
	{
		activity.items = items;
		return items;
	}
	
	public static float getTouchY( AlbumActivity activity )
	{
		return activity.touchY;
	}
	
	public static float setTouchY( AlbumActivity activity , float touchY )
	{
		activity.touchY = touchY;
		return touchY;
	}
	
	public static String[] getItems( AlbumActivity activity )
	{
		return activity.items;
	}
	
	public static TextView getTitleView( AlbumActivity activity )
	{
		return activity.titleView2;
	}
	
	public static Gallery getGallery( AlbumActivity activity )
	{
		return activity.gallery;
	}
	
	public static AlbumAdapter getAdapter( AlbumActivity activity )
	{
		return activity.adapter;
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			
			// Clears whatever BaseActivity placed in contentLayout, so the album layout becomes
			// its only child.
			contentLayout.removeAllViews();
			AlbumLayout albumLayout = new AlbumLayout(this,this);
			contentLayout.addView(albumLayout);
			
			contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		}
		catch(Exception e)
		{
			// Any exception while building the screen closes the activity instead of leaving a
			// half-built view on screen.
			finish();
		}
	}
}
