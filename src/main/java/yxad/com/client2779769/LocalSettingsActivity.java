/*
 * Builds the local settings screen in code from five preferences: background notice on/off, check
 * interval, start and end hour of the notice period, and vibration. Each preference is added to
 * the screen, then gets its current value as summary, then a change listener that receives this
 * activity and the preference. The interval texts and values are loaded into public fields before
 * the screen is built.
 */
package yxad.com.client2779769;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.NotificationToggleListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateToggleListener;

/*
 * 本地设置：后台消息提醒、检查间隔、提醒时段和震动，存于 yxad.com.client2779769_preferences，
 * 后台服务（CheckNewService、CheckAlarmReceiver、BootReceiver）读取同样的键。
 */

public class LocalSettingsActivity extends android.preference.PreferenceActivity
{
	/** Texts and values (milliseconds) of the check interval, in the same order. */
	public String[] intervalEntries;
	/**
	 * Must match intervalEntries in length; index i of one belongs to index i of the other.
	 */
	public String[] intervalValues;
	
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		MyApplication.instance.addActivity( this );
		intervalEntries = getResources( ).getStringArray( R.array.pref_interval_entries );
		intervalValues = getResources( ).getStringArray( R.array.pref_interval_values );
		// Hours 0 to 23 serve as both the shown texts and the stored values for start and end.
		String[] hours = new String[ 24 ];
		for ( int i = 0 ; i < 24 ; i++ )
		{
			hours[ i ] = String.valueOf( i );
		}
		
		// The preference manager keeps its values in the default file, the one the listeners write.
		PreferenceScreen screen = getPreferenceManager( ).createPreferenceScreen( this );
		
		CheckBoxPreference notification = new CheckBoxPreference( this );
		notification.setKey( "bgnotification" );
		notification.setTitle( R.string.pref_bgnotification );
		// The default comes from the BackgroundNotification resource: on only when it is exactly
		// "1".
		notification.setDefaultValue( getString( R.string.BackgroundNotification ).equals( "1" ) );
		// Adding to the screen attaches the preference, which then loads its stored or default
		// value; the summary is read only after that.
		screen.addPreference( notification );
		notification.setSummary( notification.isChecked( ) ? getString( R.string.turnon ) : getString( R.string.turnoff ) );
		notification.setOnPreferenceChangeListener( new NotificationToggleListener( this , notification ) );
		
		ListPreference interval = new ListPreference( this );
		interval.setKey( "interval" );
		interval.setTitle( R.string.pref_interval );
		interval.setDialogTitle( R.string.pref_interval );
		interval.setEntries( intervalEntries );
		interval.setEntryValues( intervalValues );
		// The last interval value is the default.
		interval.setDefaultValue( intervalValues[ intervalValues.length - 1 ] );
		screen.addPreference( interval );
		// findIndexOfValue gives -1 for a stored value not in the list; the summary then falls
		// back to the last text, matching the default, e.g. entries[2] for three entries.
		int index = interval.findIndexOfValue( interval.getValue( ) );
		interval.setSummary( intervalEntries[ index < 0 ? intervalEntries.length - 1 : index ] );
		interval.setOnPreferenceChangeListener( new IntervalChangeListener( this , interval ) );
		
		ListPreference startTime = new ListPreference( this );
		startTime.setKey( "starttime" );
		startTime.setTitle( R.string.pref_starttime );
		startTime.setDialogTitle( R.string.pref_starttime );
		startTime.setEntries( hours );
		startTime.setEntryValues( hours );
		startTime.setDefaultValue( "7" );
		screen.addPreference( startTime );
		// Summary is the hour plus the o'clock text, e.g. "7" plus that text with the default.
		startTime.setSummary( startTime.getValue( ) + getString( R.string.oclock ) );
		startTime.setOnPreferenceChangeListener( new StartTimeChangeListener( this , startTime ) );
		
		ListPreference endTime = new ListPreference( this );
		endTime.setKey( "endtime" );
		endTime.setTitle( R.string.pref_endtime );
		endTime.setDialogTitle( R.string.pref_endtime );
		endTime.setEntries( hours );
		endTime.setEntryValues( hours );
		endTime.setDefaultValue( "20" );
		screen.addPreference( endTime );
		endTime.setSummary( endTime.getValue( ) + getString( R.string.oclock ) );
		endTime.setOnPreferenceChangeListener( new EndTimeChangeListener( this , endTime ) );
		
		CheckBoxPreference vibrate = new CheckBoxPreference( this );
		vibrate.setKey( "vibrate" );
		vibrate.setTitle( R.string.pref_vibrate );
		vibrate.setDefaultValue( false );
		screen.addPreference( vibrate );
		vibrate.setSummary( vibrate.isChecked( ) ? getString( R.string.turnon ) : getString( R.string.turnoff ) );
		vibrate.setOnPreferenceChangeListener( new VibrateToggleListener( this , vibrate ) );
		
		setPreferenceScreen( screen );
	}
}
