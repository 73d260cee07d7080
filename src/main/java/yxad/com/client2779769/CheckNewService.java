/*
 * Keeps a repeating alarm alive while the service exists. When background notification is on,
 * onCreate schedules a wakeup broadcast to CheckAlarmReceiver, tagged with this package as AppID,
 * due at once and then every interval milliseconds. onDestroy cancels it. Binding returns a
 * ServiceBinder built around this service.
 */
package yxad.com.client2779769;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

public class CheckNewService extends Service
{
	/**
	 * Six hours, 21,600,000 ms, by default. Being static, a value read from preferences becomes
	 * the fallback for later onCreate calls in the same process.
	 */
	private static long interval = 6 * 60 * 60 * 1000;
	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;
	private final IBinder binder = new ServiceBinder( this );
	
	public IBinder onBind( Intent intent )
	{
		ApiClient.log( "CheckNewService" , "service onBind" );

		return binder;
	}
	
	public void onCreate( )
	{
		ApiClient.log("CheckNewService","service create");
		SharedPreferences preferences = getSharedPreferences( "yxad.com.client2779769_preferences" , Context.MODE_PRIVATE );
		if ( preferences.getBoolean( "bgnotification" , getString( R.string.BackgroundNotification ).equals( "1" ) ) )
		{
			ApiClient.log("CheckNewService","startING");
			// The stored interval is a decimal string of milliseconds; a non-numeric value throws
			// NumberFormatException out of onCreate.
			interval = Long.parseLong( preferences.getString( "interval" , String.valueOf( interval ) ) );
			ApiClient.log( "CheckNewService" , "interval:" + interval );
			
			Intent intent = new Intent( this , CheckAlarmReceiver.class );
			intent.putExtra( "AppID" , "yxad.com.client2779769" );
			alarmManager = ( AlarmManager ) this.getSystemService( ALARM_SERVICE );
			// Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
			// onCreate, so setRepeating replaces the earlier alarm rather than adding another.
			pendingIntent = PendingIntent.getBroadcast( this , 0 , intent , PendingIntent.FLAG_UPDATE_CURRENT );
			alarmManager.setRepeating( AlarmManager.ELAPSED_REALTIME_WAKEUP , SystemClock.elapsedRealtime( ) , interval , pendingIntent );
		}
		else
		{
			ApiClient.log("CheckNewService","service:bgnotification false");
		}
	}
	
	public void onDestroy( )
	{
		ApiClient.log("CheckNewService","onDestroy");
		if ( ( alarmManager != null ) && ( pendingIntent != null) )
		{
			alarmManager.cancel( pendingIntent );
		}
		super.onDestroy( );
	}
}
