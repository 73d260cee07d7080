/*
 * Plays an audio or video address full screen: a SurfaceView for the picture, a centered progress
 * spinner, a top bar with close and title, and a bottom bar with play/pause, a seek bar and a
 * hidden time text. The address is the "SourceID" extra or the ActionItem's sourceId. The player,
 * handler, scheduler and views are exposed to the listener classes through static getters;
 * preparation is asynchronous and MediaPreparedListener is called once it ends. onPause pauses
 * playback, and onDestroy stops the scheduler, drops posted tasks and releases the player.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.DisplayUtil;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;

/* 媒体播放：播放 SourceID 指向的音视频，带播放/暂停、进度条和时间 */

public class MediaPlayerActivity extends Activity
{
	/**
	 * Main-thread handler, for work that must touch views.
	 */
	private Handler handler = new Handler( );
	private MediaPlayer player;
	/**
	 * Single worker thread, created in onCreate and shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduler;
	private SurfaceView surfaceView;
	private View loadingView;
	private TextView titleText;
	private TextView timeText;
	private SeekBar seekBar;
	private ImageView playButton;

	public static Handler getHandler( MediaPlayerActivity activity )
	{
		return activity.handler;
	}

	public static MediaPlayer getPlayer( MediaPlayerActivity activity )
	{
		return activity.player;
	}

	public static ScheduledExecutorService getScheduler( MediaPlayerActivity activity )
	{
		return activity.scheduler;
	}

	public static View getLoadingView( MediaPlayerActivity activity )
	{
		return activity.loadingView;
	}

	public static TextView getTitleText( MediaPlayerActivity activity )
	{
		return activity.titleText;
	}

	public static TextView getTimeText( MediaPlayerActivity activity )
	{
		return activity.timeText;
	}

	public static SeekBar getSeekBar( MediaPlayerActivity activity )
	{
		return activity.seekBar;
	}

	public static ImageView getPlayButton( MediaPlayerActivity activity )
	{
		return activity.playButton;
	}

	/** Milliseconds as m:ss, e.g. 125000 gives "2:05". */
	public static String formatTime( int millis )
	{
		// Integer division drops the milliseconds, so 125999 also gives 2:05; minutes never wrap
		// into hours, so 3725000 gives 62:05.
		int seconds = millis / 1000;
		return ( seconds / 60 ) + ":" + String.format( "%02d" , seconds % 60 );
	}

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity( this );
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		String url = getIntent( ).getStringExtra( "SourceID" );
		ActionItem item = ( ActionItem ) getIntent( ).getSerializableExtra( "ActionItem" );
		// The string extra wins; the action item's id is used only when it is absent.
		if ( url == null && item != null )
		{
			url = item.sourceId;
		}

		int barHeight = DisplayUtil.dip2px( this , 44 );
		FrameLayout root = new FrameLayout( this );
		root.setBackgroundColor( Color.BLACK );

		surfaceView = new SurfaceView( this );
		root.addView( surfaceView , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT , Gravity.CENTER ) );

		loadingView = new ProgressBar( this );
		root.addView( loadingView , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT , Gravity.CENTER ) );

		LinearLayout topBar = new LinearLayout( this );
		topBar.setGravity( Gravity.CENTER_VERTICAL );
		topBar.setBackgroundColor( 0xAA000000 );
		ImageView closeButton = new ImageView( this );
		closeButton.setImageResource( R.drawable.button_icon_back );
		closeButton.setOnClickListener( new CloseClickListener( this ) );
		topBar.addView( closeButton , new LinearLayout.LayoutParams( barHeight , barHeight ) );
		titleText = new TextView( this );
		titleText.setTextColor( Color.WHITE );
		titleText.setTextSize( 18 );
		topBar.addView( titleText , new LinearLayout.LayoutParams( 0 , ViewGroup.LayoutParams.WRAP_CONTENT , 1 ) );
		root.addView( topBar , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , barHeight , Gravity.TOP ) );

		LinearLayout bottomBar = new LinearLayout( this );
		bottomBar.setGravity( Gravity.CENTER_VERTICAL );
		bottomBar.setBackgroundColor( 0xAA000000 );
		playButton = new ImageView( this );
		playButton.setImageResource( R.drawable.video_pause );
		playButton.setOnClickListener( new PlayPauseClickListener( this ) );
		bottomBar.addView( playButton , new LinearLayout.LayoutParams( barHeight , barHeight ) );
		seekBar = new SeekBar( this );
		// The bar runs 0 to 100 rather than in milliseconds.
		seekBar.setMax( 100 );
		seekBar.setOnSeekBarChangeListener( new MediaSeekListener( this ) );
		bottomBar.addView( seekBar , new LinearLayout.LayoutParams( 0 , ViewGroup.LayoutParams.WRAP_CONTENT , 1 ) );
		timeText = new TextView( this );
		timeText.setTextColor( Color.WHITE );
		timeText.setVisibility( View.GONE );
		bottomBar.addView( timeText , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );
		root.addView( bottomBar , new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , barHeight , Gravity.BOTTOM ) );

		setContentView( root );

		scheduler = Executors.newSingleThreadScheduledExecutor( );
		player = new MediaPlayer( );
		player.setOnPreparedListener( new MediaPreparedListener( this ) );
		surfaceView.getHolder( ).addCallback( new SurfaceHolder.Callback( )
		{
			public void surfaceCreated( SurfaceHolder holder )
			{
				// The player gets its display only once the surface exists, which happens after
				// onCreate returns.
				player.setDisplay( holder );
			}

			public void surfaceChanged( SurfaceHolder holder , int format , int width , int height )
			{
			}

			public void surfaceDestroyed( SurfaceHolder holder )
			{
			}
		} );
		try
		{
			// A missing address becomes empty; any exception from setting the source or starting
			// preparation shows as a long toast with the wrong text and the message.
			player.setDataSource( url == null ? "" : url );
			// prepareAsync returns at once and the prepared listener runs when the source is
			// ready, so onCreate never blocks on loading.
			player.prepareAsync( );
		}
		catch ( Exception e )
		{
			Toast.makeText( this , getString( R.string.wrong ) + ": " + e.getMessage( ) , Toast.LENGTH_LONG ).show( );
		}
	}

	protected void onPause( )
	{
		super.onPause( );
		// Pausing only while playing keeps the icon in step with the player: the play icon appears
		// just after a real pause.
		if ( player.isPlaying( ) )
		{
			player.pause( );
			playButton.setImageResource( R.drawable.video_play );
		}
	}

	protected void onDestroy( )
	{
		// Stops the scheduler first so no new scheduled work starts against the player, then drops
		// handler messages, then releases the player.
		scheduler.shutdownNow( );
		handler.removeCallbacksAndMessages( null );
		player.release( );
		super.onDestroy( );
	}
}
