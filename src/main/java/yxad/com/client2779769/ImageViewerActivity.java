/*
 * Shows an original picture full screen inside a zoomable WebView, with a top bar of back button,
 * title and menu button, and a bottom grid menu of two action items. The picture id comes from the
 * "SourceID" extra or, failing that, from the ActionItem extra. ControlsController shares the
 * activity's handler and menu grid: each show schedules a hide after HIDE_DELAY, and onDestroy
 * clears all pending callbacks so that hide never runs after destruction.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.FinishClickListener2;
import unnamed.FocusTouchListener;
import unnamed.GridMenuAdapter;
import unnamed.TouchActionListener2;
import unnamed.UrlConfig;
import unnamed.ViewerChromeClient;
import unnamed.ViewerWebViewClient;

/* 图片浏览：原图放在可缩放的网页视图里，底部菜单可返回首页或保存图片 */

public class ImageViewerActivity extends Activity
{
	/** Address of the original image (followed by its id); ImageDownloadTask saves from it too. */
	public static final String IMAGE_SHOW_URL = "http://apiimg.service.example/utility/ImageShow.ashx?ShowOrg=1&U=";
	/** The menu hides itself after this long without a touch. */
	private static final long HIDE_DELAY = 5000L;

	/**
	 * Public handle to the menu controller, created in onCreate only after menuGrid is assigned.
	 */
	public ControlsController controller;
	private String sourceId = "";
	/**
	 * Created on the main thread, so posted runnables run there and may touch views.
	 */
	private Handler handler = new Handler( );
	private WebView webView;
	private GridView menuGrid;

	/**
	 * Static accessor that gives code outside this class the picture id.
	 */
	public static String getSourceId( ImageViewerActivity activity )
	{
		return activity.sourceId;
	}

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity( this );
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		// "SourceID" from the openers; an action item (type 11) carries it too.
		String id = getIntent( ).getStringExtra( "SourceID" );
		ActionItem item = ( ActionItem ) getIntent( ).getSerializableExtra( "ActionItem" );
		// The string extra wins; the action item's id is used only when that extra is absent.
		if ( id == null && item != null )
		{
			id = item.sourceId;
		}
		sourceId = id == null ? "" : id;

		FrameLayout root = new FrameLayout( this );
		root.setBackgroundColor( Color.BLACK );

		webView = new WebView( this );
		// Zoom controls plus a wide viewport in overview mode let the page start fitted to the
		// screen and then be zoomed.
		webView.getSettings( ).setBuiltInZoomControls( true );
		webView.getSettings( ).setUseWideViewPort( true );
		webView.getSettings( ).setLoadWithOverviewMode( true );
		webView.setWebViewClient( new ViewerWebViewClient( this ) );
		webView.setWebChromeClient( new ViewerChromeClient( this ) );
		webView.setOnTouchListener( new FocusTouchListener( this ) );
		root.addView( webView , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT ) );

		int barHeight = DisplayUtil.dip2px( this , 44 );
		LinearLayout topBar = new LinearLayout( this );
		topBar.setOrientation( LinearLayout.HORIZONTAL );
		topBar.setGravity( Gravity.CENTER_VERTICAL );
		// 0xAA000000 is black at 170 of 255 alpha, about two-thirds opaque, so the picture shows
		// faintly through the bars.
		topBar.setBackgroundColor( 0xAA000000 );
		ImageView closeButton = new ImageView( this );
		closeButton.setImageResource( R.drawable.button_icon_back );
		closeButton.setOnClickListener( new FinishClickListener2( this ) );
		topBar.addView( closeButton , new LinearLayout.LayoutParams( barHeight , barHeight ) );
		TextView titleText = new TextView( this );
		titleText.setTextColor( Color.WHITE );
		titleText.setTextSize( 18 );
		titleText.setGravity( Gravity.CENTER );
		titleText.setText( R.string.app_name );
		// Width 0 with weight 1 lets the title take all the space left between the two square
		// buttons.
		topBar.addView( titleText , new LinearLayout.LayoutParams( 0 , ViewGroup.LayoutParams.WRAP_CONTENT , 1 ) );
		ImageView menuButton = new ImageView( this );
		menuButton.setImageResource( R.drawable.button_icon_option );
		menuButton.setOnClickListener( new ActionClickListener( this ) );
		topBar.addView( menuButton , new LinearLayout.LayoutParams( barHeight , barHeight ) );
		root.addView( topBar , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , barHeight , Gravity.TOP ) );

		ArrayList< ActionItem > menuItems = new ArrayList< ActionItem >( );
		ActionItem home = new ActionItem( );
		home.actionType = 100;
		menuItems.add( home );
		ActionItem save = new ActionItem( );
		save.actionType = 105;
		menuItems.add( save );
		menuGrid = new GridView( this );
		// One column per item puts both entries in a single row.
		menuGrid.setNumColumns( menuItems.size( ) );
		menuGrid.setGravity( Gravity.CENTER );
		menuGrid.setBackgroundColor( 0xAA000000 );
		menuGrid.setAdapter( new GridMenuAdapter( this , this , menuItems ) );
		menuGrid.setOnTouchListener( new TouchActionListener2( this ) );
		root.addView( menuGrid , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT , Gravity.BOTTOM ) );

		setContentView( root );
		// The controller reads menuGrid, so it must come after the grid exists; showControls
		// starts the first hide countdown.
		controller = new ControlsController( );
		controller.showControls( );

		// A full address (a post's picture) opens as it is; an image id through the image host.
		webView.loadUrl( sourceId.matches( "https?://.*" ) ? sourceId : IMAGE_SHOW_URL + sourceId + UrlConfig.getCommonParams( this ) );
	}

	protected void onDestroy( )
	{
		// Drops the pending hide and anything else posted, so nothing touches the views after
		// destruction.
		handler.removeCallbacksAndMessages( null );
		super.onDestroy( );
	}

	/** Shows and hides the bottom menu: a touch shows it, it hides itself after a while. */
	public final class ControlsController
	{
		/**
		 * One shared instance, so removeCallbacks cancels exactly the pending hide.
		 */
		private final Runnable hideRunnable = new Runnable( )
		{
			public void run( )
			{
				menuGrid.setVisibility( View.GONE );
			}
		};

		public void showControls( )
		{
			menuGrid.setVisibility( View.VISIBLE );
			// Removing first restarts the countdown: a touch 3 s into the 5 s wait makes the menu
			// hide 5 s after that touch, not 2 s later.
			handler.removeCallbacks( hideRunnable );
			handler.postDelayed( hideRunnable , HIDE_DELAY );
		}

		public void toggleControls( )
		{
			if ( menuGrid.getVisibility( ) == View.VISIBLE )
			{
				// The pending hide is dropped since the menu is being hidden now.
				handler.removeCallbacks( hideRunnable );
				menuGrid.setVisibility( View.GONE );
			}
			else
			{
				showControls( );
			}
		}
	}
}
