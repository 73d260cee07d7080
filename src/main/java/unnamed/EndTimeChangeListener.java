/*
 * Handles a change to the end-time list preference. The summary becomes the chosen value followed
 * by the R.string.oclock text, and the value is written under "endtime" in the app's named
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import yxad.com.client2779769.LocalSettingsActivity;
import yxad.com.client2779769.R;

	public final class EndTimeChangeListener implements
			Preference.OnPreferenceChangeListener {
		private ListPreference preference;
		private LocalSettingsActivity activity;

		public EndTimeChangeListener(LocalSettingsActivity activity,
				ListPreference listPreference) {
			this.activity = activity;
			preference = listPreference;
		}

		@Override
		public final boolean onPreferenceChange(Preference preference2,
				Object newValue) {

			preference.setSummary((String) newValue
					+ activity.getString(R.string.oclock));
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"yxad.com.client2779769_preferences", Context.MODE_PRIVATE)
					.edit();
			editor.putString("endtime", (String) newValue);
			// commit() writes synchronously, so the value is stored before the method returns.
			editor.commit();

			// Returning true lets the preference framework accept the new value as well.
			return true;
		}
	}
