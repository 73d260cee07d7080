/*
 * Shows web content described by a serialized WebModeInfo extra, alongside an AdvInfo advert.
 * onCreate applies window mode and orientation, loads the htmlshow layout, and starts AdvPopupTask
 * on a background thread with a fresh static latch it can wait on. Static getters and setters let
 * helper classes read and write private state: toolbar buttons, touch tracking, the file-chooser
 * callback, a pending dialog and a timeout runnable. Back walks the WebView history before handing
 * off to the application. onActivityResult answers the file chooser (request 1) and acts on result
 * codes of request 60234.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.AdvPopupTask;
import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.PreferenceHelper;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity
{
	public WebView webView;
	public String url;
	public String htmlBody;
	/**
	 * Display height in pixels minus 70, set in onCreate; an 800-pixel display gives 730.
	 */
	private int contentHeight;
	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	public String pageTitle = "";
	public Handler handler = new Handler();
	public Stack history = new Stack();
	/**
	 * Static, so all instances share one field; onCreate replaces the latch, and a caller still
	 * holding an earlier one never sees the new one.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch( 1 );
	
	/**
	 * Pending file-chooser callback; onActivityResult answers it once and then clears it.
	 */
	private ValueCallback filePathCallback;
	private int lastTouchY;
	private ImageView backButton , forwardButton , reloadButton , homeButton , closeButton , menuButton;
	private LinearLayout toolbar;
	private LinearLayout adContainer;
	private PreferenceHelper pendingDialog;
	private Stack dialogs = new Stack( );
	private ArrayList exceptions = new ArrayList( );
	private StringBuilder testresult = new StringBuilder( );
	/**
	 * Flags written by helpers through the static setters and read back through isTouchDown,
	 * isDragged and isFinished.
	 */
	private boolean touchDown = false , dragged = false , finished = false;
	
	/**
	 * Built with this activity and handed out through getTimeoutTask.
	 */
	private Runnable timeoutTask = new FadeOutRunnable( this );
	
	public static int setLastTouchY( HtmlModeActivity activity , int lastTouchY )
	{
		activity.lastTouchY = lastTouchY;
		return lastTouchY;
	}

	public static CountDownLatch getReadyLatch()
	{
		return readyLatch;
	}
	
	public static ValueCallback setFilePathCallback( HtmlModeActivity activity , ValueCallback filePathCallback )
	{
		activity.filePathCallback = filePathCallback;
		return filePathCallback;
	}
	
	public static boolean setTouchDown( HtmlModeActivity activity , boolean touchDown )
	{
		activity.touchDown = touchDown;
		return touchDown;
	}

	public static boolean setDragged( HtmlModeActivity activity , boolean dragged )
	{
		activity.dragged = dragged;
		return dragged;
	}

	/**
	 * Stores true whatever value is passed, so finished can only move from false to true.
	 */
	public static boolean setFinished( HtmlModeActivity activity , boolean finished )
	{
		activity.finished = true;
		return true;
	}

	public static boolean isFinished( HtmlModeActivity activity )
	{
		return activity.finished;
	}

	public static ImageView setBackButton( HtmlModeActivity activity , ImageView backButton )
	{
		activity.backButton = backButton;
		return backButton;
	}

	public static ImageView setForwardButton( HtmlModeActivity activity , ImageView forwardButton )
	{
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static ImageView setReloadButton( HtmlModeActivity activity , ImageView reloadButton )
	{
		activity.reloadButton = reloadButton;
		return reloadButton;
	}

	public static ImageView setCloseButton( HtmlModeActivity activity , ImageView closeButton )
	{
		activity.closeButton = closeButton;
		return closeButton;
	}

	public static ImageView setHomeButton( HtmlModeActivity activity , ImageView homeButton )
	{
		activity.homeButton = homeButton;
		return homeButton;
	}

	public static ImageView setMenuButton( HtmlModeActivity activity , ImageView menuButton )
	{
		activity.menuButton = menuButton;
		return menuButton;
	}

	public static LinearLayout setToolbar( HtmlModeActivity activity , LinearLayout toolbar )
	{
		activity . toolbar = toolbar;
		return toolbar;
	}

	public static PreferenceHelper setPendingDialog( HtmlModeActivity activity , PreferenceHelper pendingDialog )
	{
		activity . pendingDialog = pendingDialog;
		return pendingDialog;
	}

	public static int getLastTouchY( HtmlModeActivity activity )
	{
		return activity . lastTouchY;
	}
	
	public static boolean isTouchDown( HtmlModeActivity activity )
	{
		return activity . touchDown;
	}

	public static boolean isDragged( HtmlModeActivity activity )
	{
		return activity . dragged;
	}
	
	public static int getContentHeight( HtmlModeActivity activity )
	{
		return activity . contentHeight;
	}

	public static ValueCallback getFilePathCallback( HtmlModeActivity activity )
	{
		return activity . filePathCallback;
	}
	
	public static LinearLayout getAdContainer( HtmlModeActivity activity )
	{
		return activity . adContainer;
	}
	
	public static ImageView getBackButton( HtmlModeActivity activity )
	{
		return activity . backButton;
	}

	public static ImageView getForwardButton( HtmlModeActivity activity )
	{
		return activity . forwardButton;
	}

	public static ImageView getReloadButton( HtmlModeActivity activity )
	{
		return activity . reloadButton;
	}

	public static ImageView getCloseButton( HtmlModeActivity activity )
	{
		return activity . closeButton;
	}

	public static ImageView getHomeButton( HtmlModeActivity activity )
	{
		return activity . homeButton;
	}

	public static ImageView getMenuButton( HtmlModeActivity activity )
	{
		return activity . menuButton;
	}

	public static LinearLayout getToolbar( HtmlModeActivity activity )
	{
		return activity . toolbar;
	}
	
	public static PreferenceHelper getPendingDialog( HtmlModeActivity activity )
	{
		return activity . pendingDialog;
	}
	
	public static Runnable getTimeoutTask( HtmlModeActivity activity )
	{
		return activity . timeoutTask;
	}
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity( this );
		// With analytics type "2", ApiClient.init runs here, before onResume starts the session.
		if ( getString( R.string.AnalyticsType ).equals( "2" ) )
		{
			ApiClient.init( this );
		}
		Intent intent = getIntent( );
		// Without a WebModeInfo extra this is null and the fullScreen check below throws.
		webModeInfo = ( WebModeInfo ) intent . getSerializableExtra( "WebModeInfo" );
		advInfo = ( AdvInfo ) intent . getSerializableExtra( "advInfo" );
		// a fresh latch for this run's advert (AdvPopupTask waits on it)
		readyLatch = new CountDownLatch( 1 );
		DisplayMetrics m = getResources( ) . getDisplayMetrics( );
		contentHeight = m . heightPixels - 70;
		
		if ( webModeInfo . fullScreen )
		{
			// Window features must be requested before setContentView, which is why all window
			// setup comes first.
			requestWindowFeature( Window . FEATURE_NO_TITLE );
			getWindow( ) . setFlags( WindowManager . LayoutParams . FLAG_FULLSCREEN , WindowManager . LayoutParams . FLAG_FULLSCREEN );
			getWindow( ) . setFlags( WindowManager . LayoutParams . FLAG_LAYOUT_NO_LIMITS , WindowManager . LayoutParams . FLAG_LAYOUT_NO_LIMITS );
		}
		else
		{
			getWindow( ) . setFlags( WindowManager . LayoutParams . FLAG_FORCE_NOT_FULLSCREEN , WindowManager . LayoutParams . FLAG_FORCE_NOT_FULLSCREEN );
			setTitle( R . string . loadcontent );
		}
		// Landscape wins if both flags are set; with neither, the default orientation stays.
		if ( webModeInfo . landscape )
		{
			setRequestedOrientation( ActivityInfo . SCREEN_ORIENTATION_LANDSCAPE );
		}
		else if ( webModeInfo . portrait )
		{
			setRequestedOrientation( ActivityInfo . SCREEN_ORIENTATION_PORTRAIT );
		}
		setContentView( R . layout . htmlshow );
		adContainer = ( LinearLayout ) findViewById( R . id . adv );
		
		AdvPopupTask advPopupTask = new AdvPopupTask(this);
		// The advert task runs off the UI thread, so waiting on the latch does not block the
		// screen.
		new Thread( advPopupTask ) . start( );
	}
	
	protected void onPause( )
	{
		super . onPause( );
		// Mirrors onResume, so a session started there is stopped here.
		if ( getString( R . string . AnalyticsType ) . equals( "1" ) )
		{
			NdAnalytics . onStopSession( HtmlModeActivity.this );
		}
		else if ( getString( R . string . AnalyticsType ) . equals( "2" ) )
		{
			ApiClient . stopSession( HtmlModeActivity.this );
		}
	}
	
	public void onConfigurationChanged( Configuration newConfig )
	{
		super . onConfigurationChanged( newConfig );
		if ( this . getResources( ) . getConfiguration( ) . orientation != Configuration . ORIENTATION_LANDSCAPE )
		{
			int originalOrientation = this . getResources( ) . getConfiguration( ) . orientation;
		}
	}
	
	protected void onResume( )
	{
		super . onResume( );
		// Any exception in this block is swallowed, so an analytics or title failure never stops
		// the resume.
		try
		{
			if ( getString( R . string . AnalyticsType ) . equals( "1" ) )
			{
				NdAnalytics . onStartSession( this );
			}
			else if ( getString( R . string . AnalyticsType ) . equals( "2" ) )
			{
				ApiClient . startSession( this );
			}
			if ( !webModeInfo . fullScreen )
			{
				// The title goes to the parent activity, parsed as HTML: app name, a hyphen, then
				// pageTitle, which starts empty and gives "AppName-". With no parent, this throws
				// and is caught below.
				this . getParent( ) . setTitle( Html . fromHtml( getString( R . string . app_name ) + "-" + pageTitle ) );
			}
			else
			{
				this . requestWindowFeature( Window . FEATURE_NO_TITLE );
				getWindow( ) . setFlags( WindowManager . LayoutParams . FLAG_FULLSCREEN , WindowManager . LayoutParams . FLAG_FULLSCREEN );
			}
		}
		catch ( Exception e )
		{
		}
	}
	
	public boolean onKeyDown( int keyCode , KeyEvent event )
	{
		boolean r = false;
		// Back first steps through the WebView's own history. At the first page it calls
		// handleBack and returns false; other keys go to the default handling.
		if ( keyCode == KeyEvent . KEYCODE_BACK )
		{
			if ( webView . canGoBack( ) )
			{
				webView . goBack( );
				r = true;
			}
			else
			{
				MyApplication . instance . handleBack( );
			}
		}
		else
		{
			r = super . onKeyDown( keyCode , event );
		}
		return r;
	}
	
	@Override
	protected void onActivityResult( int theRequestCode , int theResultCode , Intent theData )
	{
		super . onActivityResult( theRequestCode , theResultCode , theData );
		switch( theRequestCode )
		{
		case 1 :
			if ( filePathCallback != null )
			{
				Uri result = null;
				// A cancelled or empty pick passes null, so the callback is still answered.
				if ( theData != null && theResultCode == RESULT_OK )
				{
					result = theData . getData( );
				}
				filePathCallback . onReceiveValue( result );
				filePathCallback = null;
			}
			break;
		// Codes: 2 reloads the page, 7 returns to main, 1 closes this screen, 8 opens main with
		// RELOAD set, and 6 passes result 2 up and closes. Other codes do nothing.
		case 60234 :
			switch ( theResultCode )
			{
			case 2 :
				webView . reload( );
				break;
			case 7 :
				Intent homeIntent = new Intent( HtmlModeActivity.this , main.class );
				homeIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				// CLEAR_TOP plus SINGLE_TOP delivers the intent to an existing main through
				// onNewIntent rather than creating it again.
				homeIntent . addFlags( Intent . FLAG_ACTIVITY_SINGLE_TOP );
				startActivity( homeIntent );
				break;
			case 1 :
				finish( );
				break;
				
			case 8 :
				Intent intent = new Intent( HtmlModeActivity . this , main . class );
				// This path sets only CLEAR_TOP and adds RELOAD=true for main to read.
				intent . setFlags( Intent . FLAG_ACTIVITY_CLEAR_TOP );
				intent . putExtra( "RELOAD" , true );
				startActivity( intent );
				break;

			case 6 :
				setResult( 2 );
				finish( );
				break;
			}
			break;
		}
	}
}
