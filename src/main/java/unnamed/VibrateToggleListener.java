/*
 * Reacts to the vibrate check-box preference by setting its summary to the turn-on or turn-off
 * text for the new Boolean state. It also puts the value under "vibrate" into an editor of the
 * app's named preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import yxad.com.client2779769.LocalSettingsActivity;
import yxad.com.client2779769.R;

	public final class VibrateToggleListener implements
			Preference.OnPreferenceChangeListener {

		private CheckBoxPreference preference;
		private LocalSettingsActivity activity;

		public VibrateToggleListener(LocalSettingsActivity activity,
				CheckBoxPreference checkBoxPreference) {
			this.activity = activity;
			preference = checkBoxPreference;
		}

		@Override
		public final boolean onPreferenceChange(Preference preference,
				Object newValue) {
			this.preference
					.setSummary((Boolean) newValue ? activity.getString(R.string.turnon)
							: activity.getString(R.string.turnoff));
			activity.getSharedPreferences(
					"yxad.com.client2779769_preferences", Context.MODE_PRIVATE)
					.edit()
					.putBoolean("vibrate", (Boolean) newValue);
			// Returning true lets the framework accept the change.
			return true;
		}

	}
