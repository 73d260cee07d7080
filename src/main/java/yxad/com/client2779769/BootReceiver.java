/*
 * Handles two kinds of broadcast. An action of "android.cn.zhui.push" followed by the SoftID
 * resource carries a pushed message; it is posted as a status-bar notification when inside the
 * user's allowed hours and with background notification on, and tapping it opens AlarmAlert with
 * the same extras. Any other action takes the start-up path. If background notification is on and
 * a login string is saved, that string is copied to UrlConfig.loginStr and CheckNewService or
 * TuisongService is started according to the PushType resource. Otherwise the application exits.
 */
package yxad.com.client2779769;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlarmInfo;
import unnamed.ApiClient;
import unnamed.UrlConfig;

public class BootReceiver extends BroadcastReceiver
{
	/**
	 * Fetched on the first push broadcast this receiver instance handles and reused afterwards.
	 */
	private NotificationManager notificationManager;
	
	@Override
	public void onReceive( Context context , Intent intent )
	{
		ApiClient.log( "TuisongService" , "in BootReceivce" );
		ApiClient.log( "TuisongService" , "android.cn.zhui.push" + context.getString( R.string.SoftID ) );
		ApiClient.log( "TuisongService" , "intent.getAction() = " + intent.getAction( ) );
		// The action must match the SoftID resource exactly. Any other action, including a push
		// for a different SoftID, takes the start-up branch, and a null action throws here.
		if ( intent.getAction( ).equals( "android.cn.zhui.push" + context.getString( R.string.SoftID ) ) )
		{
			if ( notificationManager == null )
			{
				notificationManager = ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );
			}
			
			SharedPreferences preferences = context.getSharedPreferences( "yxad.com.client2779769_preferences" , Context.MODE_PRIVATE );
			// Hours are stored as strings, defaulting to 7 and 20; a non-numeric value throws
			// NumberFormatException out of onReceive.
			int starttime = Integer.parseInt( preferences.getString( "starttime" , "7" ) );
			int endtime = Integer.parseInt( preferences.getString( "endtime" , "20" ) );
			boolean vibrate = preferences.getBoolean( "vibrate" , false );
			
			SimpleDateFormat formatter = new SimpleDateFormat( "HH" );
			int currenthour = Integer.parseInt( formatter.format( new Date( ) ) );
			
			// Both bounds are inclusive on the hour: with 7 and 20, a message at 20:59 is shown
			// while one at 21:00 or 6:59 is dropped.
			if ( currenthour < starttime || currenthour > endtime )
			{
				return;
			}
			
			// A stored preference decides when present; otherwise the BackgroundNotification
			// resource being "1" supplies the default.
			if ( preferences.getBoolean( "bgnotification" , context.getString( R.string.BackgroundNotification ).equals( "1" ) ) )
			{
				Bundle bundle = intent.getExtras( );
				if ( bundle != null )
				{
					AlarmInfo alarmInfo = new AlarmInfo( );
					alarmInfo.scId = bundle.getInt( "SCID" );
					alarmInfo.softId = bundle.getInt( "SoftID" );
					alarmInfo.newLastId = bundle.getLong( "NewLastID" );
					alarmInfo.newContent = bundle.getString( "NewContent" );
					alarmInfo.zhuiType = bundle.getInt( "ZhuiType" );
					alarmInfo.zhuiId = bundle.getInt( "ZhuiID" );
					
					Notification oNotification = new Notification( R.drawable.icon32x32 , context
							.getString( R.string.messagestring2 ) , System.currentTimeMillis( ) );
					if ( vibrate )
					{
						// DEFAULT_ALL adds vibration and lights to the sound that the other branch
						// plays alone.
						oNotification.defaults = Notification.DEFAULT_ALL;
					}
					else
					{
						oNotification.defaults = Notification.DEFAULT_SOUND;
					}
					oNotification.flags = oNotification.flags | Notification.FLAG_AUTO_CANCEL;
					
					Intent newintent = new Intent( context , AlarmAlert.class );
					Bundle alarmBundle = new Bundle( );
					alarmBundle.putInt( "SCID" , alarmInfo.scId );
					alarmBundle.putInt( "SoftID" , alarmInfo.softId );
					alarmBundle.putLong( "NewLastID" , alarmInfo.newLastId );
					alarmBundle.putString( "NewContent" , alarmInfo.newContent );
					alarmBundle.putInt( "ZhuiType" , alarmInfo.zhuiType );
					alarmBundle.putInt( "ZhuiID" , alarmInfo.zhuiId );
					newintent.putExtras( alarmBundle );
					// NEW_TASK is required to start an activity from a receiver's context.
					// CLEAR_TOP finishes any activities stacked above an existing AlarmAlert in
					// that task.
					newintent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
					
					// The request code is the fixed app_name resource id, so every notification
					// shares one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras with the
					// latest message's.
					PendingIntent pendingintent = PendingIntent.getActivity( context , R.string.app_name , newintent ,
							PendingIntent.FLAG_UPDATE_CURRENT );
					oNotification.setLatestEventInfo( context , context.getString( R.string.app_name ) , alarmInfo.newContent ,
							pendingintent );
					
					// The id is newLastId narrowed to int, keeping its low 32 bits. A message with
					// an equal id replaces the earlier notification instead of adding a second.
					notificationManager.notify( ( int ) alarmInfo.newLastId , oNotification );
				}
			}
		}
		else
		{
			ApiClient.log( "CheckNewService" , "program start" );
			
			SharedPreferences preferences = context.getSharedPreferences( "yxad.com.client2779769_preferences" , Context.MODE_PRIVATE );
			SharedPreferences loginPreferences = context.getSharedPreferences( "login" , Context.MODE_PRIVATE );
			if ( preferences.getBoolean( "bgnotification" , context.getString( R.string.BackgroundNotification ).equals( "1" ) ) )
			{
				// An empty string means nothing was saved at login, which sends control to the
				// exit branch.
				String loginstr = loginPreferences.getString( "loginstr" , "" );
				if ( !"".equals( loginstr ) )
				{
					ApiClient.log( "CheckNewService" , "user has login" );
					UrlConfig.loginStr = loginstr;
					// Both PushType tests run independently; a value other than "http" or "socket"
					// starts no service.
					if ( context.getString( R.string.PushType ).equals( "http" ) )
					{
						if ( !main.isServiceRunning( context , "yxad.com.client2779769.CheckNewService" ) )
						{
							context.startService( new Intent( context , CheckNewService.class ) );
						}
					}

					if ( context.getString( R.string.PushType ).equals( "socket" ) )
					{
						if ( !main.isServiceRunning( context , "cn.zhui.push.TuisongService" ) )
						{
							context.startService( new Intent( context , cn.zhui.push.TuisongService.class ) );
						}
					}
				}
				else
				{
					ApiClient.log( "CheckNewService" , "user has no login" );
					MyApplication.instance.exit( );
				}
			}
			else
			{
				ApiClient.log( "CheckNewService" , "bgnotification is false" );
				MyApplication.instance.exit( );
			}
		}
	}
}
