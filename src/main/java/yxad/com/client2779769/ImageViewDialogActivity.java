/*
 * Shows a picture preview built in code: an image four fifths of the screen wide with a text
 * button below it, and both open the viewer through an OpenViewerClickListener. The picture id
 * comes from the "SourceID" extra and is loaded by an ImageLoader that onDestroy releases.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/* 图片预览对话框：显示图片，点击后在图片浏览中打开原图 */

public class ImageViewDialogActivity extends Activity
{
	private String sourceId = "";
	private ImageLoader imageLoader;

	/**
	 * Static accessor that gives code outside this class the picture id.
	 */
	public static String getSourceId( ImageViewDialogActivity activity )
	{
		return activity.sourceId;
	}

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity( this );
		// Window features must be requested before setContentView, which comes later in this
		// method.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		String id = getIntent( ).getStringExtra( "SourceID" );
		// A missing extra becomes empty so the loader never gets null.
		sourceId = id == null ? "" : id;

		int padding = DisplayUtil.dip2px( this , 8 );
		LinearLayout layout = new LinearLayout( this );
		layout.setOrientation( LinearLayout.VERTICAL );
		layout.setGravity( Gravity.CENTER_HORIZONTAL );
		layout.setPadding( padding , padding , padding , padding );

		// E.g. on a 1080-pixel-wide screen 1080 * 4 / 5 = 864 pixels; the height follows the
		// picture because adjustViewBounds is on.
		int width = getResources( ).getDisplayMetrics( ).widthPixels * 4 / 5;
		ImageView imageView = new ImageView( this );
		imageView.setAdjustViewBounds( true );
		imageView.setScaleType( ImageView.ScaleType.FIT_CENTER );
		imageView.setOnClickListener( new OpenViewerClickListener( this ) );
		layout.addView( imageView , new LinearLayout.LayoutParams( width , ViewGroup.LayoutParams.WRAP_CONTENT ) );

		TextView viewButton = new TextView( this );
		viewButton.setText( R.string.lookover );
		viewButton.setTextSize( 16 );
		viewButton.setGravity( Gravity.CENTER );
		viewButton.setPadding( padding , padding , padding , padding );
		viewButton.setOnClickListener( new OpenViewerClickListener( this ) );
		layout.addView( viewButton , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );

		setContentView( layout );
		imageLoader = new ImageLoader( this );
		imageLoader.loadImage( this , sourceId , imageView , width , 0 , null , 0 );
	}

	protected void onDestroy( )
	{
		// Frees the loader created in onCreate before the framework teardown.
		imageLoader.release( );
		super.onDestroy( );
	}
}
