/*
 * Handles a change to the start-time list preference. The summary becomes the chosen value
 * followed by the R.string.oclock text, and the value is committed under "starttime" in the app's
 * named preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import yxad.com.client2779769.LocalSettingsActivity;
import yxad.com.client2779769.R;

	public  final class StartTimeChangeListener implements
			Preference.OnPreferenceChangeListener {

		private ListPreference preference;
		private LocalSettingsActivity activity;

		public StartTimeChangeListener(LocalSettingsActivity activity,
				ListPreference listPreference) {
			this.activity = activity;
			preference = listPreference;
		}

		@Override
		public final boolean onPreferenceChange(Preference preference,
				Object newValue) {

			this.preference.setSummary((String) newValue
					+ activity.getString(R.string.oclock));
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"yxad.com.client2779769_preferences", Context.MODE_PRIVATE)
					.edit();
			editor.putString("starttime", (String) newValue);
			editor.commit();

			// Returning true also lets the framework accept the value under the preference's own
			// key.
			return true;
		}

	}
