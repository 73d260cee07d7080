/*
 * Turns a pushed message, passed in as intent extras, into a dialog. onCreate rebuilds an
 * AlarmInfo from the extras and shows its text with two buttons: one hands the record to
 * AlarmOpenListener, the other goes to AlarmDismissListener. onResume and onPause open and close
 * an analytics session, choosing the backend from the AnalyticsType string resource.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;
import unnamed.ApiClient;

public class AlarmAlert extends Activity
{
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity(this);
		// The extras use the same keys BootReceiver writes. A missing int or long key reads as 0
		// and a missing string as null, but an intent with no extras at all gives a null bundle
		// and the next line throws.
		Bundle bundle = this.getIntent().getExtras();
		final AlarmInfo alarmInfo = new AlarmInfo( );
		alarmInfo.scId = bundle.getInt( "SCID" );
		alarmInfo.softId = bundle.getInt( "SoftID" );
		alarmInfo.newLastId = bundle.getLong( "NewLastID" );
		alarmInfo.newContent = bundle.getString( "NewContent" );
		alarmInfo.zhuiType = bundle.getInt( "ZhuiType" );
		alarmInfo.zhuiId = bundle.getInt( "ZhuiID" );
		int pushType = 0;
		ApiClient.log( "ZhuiDebug" , "Alam:PushType:" + pushType + ":PushID0" );
		
		new AlertDialog.Builder( this ).setIcon( R.drawable.icon32x32 ).setTitle( R.string.message ).setMessage( alarmInfo.newContent ).setPositiveButton(
				R.string.lookover , new AlarmOpenListener( this , alarmInfo ) ).setNegativeButton( R.string.cancel , new AlarmDismissListener( this ) )
				.show( );
	}
	
	protected void onResume( )
	{
		super.onResume( );
		// Only "1" and "2" start a session; any other value skips analytics, and onPause repeats
		// the same test.
		if ( getString( R.string.AnalyticsType ).equals( "1" ) )
		{
			NdAnalytics.onStartSession( this );
		}
		else if ( getString( R.string.AnalyticsType ).equals( "2" ) )
		{
			ApiClient.startSession( this );
		}
	}

	protected void onPause( )
	{
		super.onPause( );
		if ( getString( R.string.AnalyticsType ).equals( "1" ) )
		{
			NdAnalytics.onStopSession( this );
		}
		else if ( getString( R.string.AnalyticsType ).equals( "2" ) )
		{
			ApiClient.stopSession( this );
		}
	}
}
