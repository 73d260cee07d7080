/*
 * Runs on each alarm that CheckNewService schedules and decides whether to start a CheckNewTask,
 * handing it this receiver and the context. Background notification must be enabled, the extras
 * must carry AppID equal to this package name, a usable network must be active, and the current
 * hour must lie within the user's start and end hours. Each failed test returns early, mostly
 * after a log line.
 */
package yxad.com.client2779769;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckNewTask;

public class CheckAlarmReceiver extends BroadcastReceiver
{
	/**
	 * Set at the start of each onReceive and read later within the same call.
	 */
	private Context context;
	public static int	requestCount = 0;
	/**
	 * Public and reassigned on every broadcast, so code holding this receiver can reach the
	 * notification service.
	 */
	public NotificationManager notificationManager;
	
	@Override
	public void onReceive( Context context , Intent intent )
	{
		this.context = context;
		ApiClient.log( "CheckNewService" , "CheckAlarmReceiver:onReceive" );

		notificationManager = ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );
		SharedPreferences preferences = context.getSharedPreferences( "yxad.com.client2779769_preferences" , Context.MODE_PRIVATE );

		if ( preferences.getBoolean( "bgnotification" , context.getString( R.string.BackgroundNotification ).equals( "1" ) ) )
		{
			
			try
			{
				// With no extras, getExtras returns null; the exception this causes is caught
				// below and the broadcast is dropped.
				Bundle bundle = intent.getExtras( );
				String appid = bundle.getString( "AppID" );
				if ( appid == null )
				{
					ApiClient.log( "CheckNewService" , "CheckAlarmReceiver:Extras:AppID:null" );
					return;
				}
				// Alarms tagged with any other package id are ignored.
				if ( appid != null && appid.equals( "yxad.com.client2779769" ) == false )
				{
					ApiClient.log( "CheckNewService" , "CheckAlarmReceiver:Extras:AppID:" + appid );
					return;
				}
			}
			catch ( Exception e )
			{
				return;
			}
		}
		else
		{
			return;
		}
		
		int starttime = Integer.parseInt( preferences.getString( "starttime" , "7" ) );
		int endtime = Integer.parseInt( preferences.getString( "endtime" , "20" ) );
		ApiClient.log( "CheckNewService" , "starttime:" + starttime + ",endtime" + endtime );
		
		SimpleDateFormat formatter = new SimpleDateFormat( "HH" );
		int currenthour = Integer.parseInt( formatter.format( new Date( ) ) );
		
		boolean isConnected = false;

		ConnectivityManager connectivityManager;
		TelephonyManager telephonyManager;

		connectivityManager = ( ConnectivityManager ) this.context.getSystemService( Context.CONNECTIVITY_SERVICE );
		telephonyManager = ( TelephonyManager ) this.context.getSystemService( Context.TELEPHONY_SERVICE );

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo( );

		// No active network, or background data turned off, leaves isConnected false. Wi-Fi counts
		// when connected; mobile counts only with a subtype above 0 and while not roaming.
		if ( activeNetInfo != null && connectivityManager.getBackgroundDataSetting( ) == true )
		{
			int netType = activeNetInfo.getType( );
			int netSubType = activeNetInfo.getSubtype( );
			if ( netType == ConnectivityManager.TYPE_WIFI )
			{
				isConnected = activeNetInfo.isConnected( );
			}
			else if ( netType == ConnectivityManager.TYPE_MOBILE && netSubType > 0 )
			{
				
				if ( !telephonyManager.isNetworkRoaming( ) )
				{
					isConnected = activeNetInfo.isConnected( );
				}
			}
		}
		if ( !isConnected )
		{
			ApiClient.log( "CheckNewService" , "Network not connect" );
			return;
		}
		
		// Inclusive on the hour, as in BootReceiver: with 7 and 20, checks run from 7:00 through
		// 20:59.
		if ( currenthour < starttime || currenthour > endtime )
		{
			ApiClient.log( "CheckNewService" , "Time error" );
		}
		else
		{
			CheckNewTask checkNewTask = new CheckNewTask( this , context );
			checkNewTask.start( );
		}
	}
}
