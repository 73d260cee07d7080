/*
 * Handles a change to the polling-interval list preference. It shows the matching entry label as
 * the summary and saves the raw value under "interval". When the PushType resource is "http", it
 * also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import yxad.com.client2779769.CheckNewService;
import yxad.com.client2779769.LocalSettingsActivity;
import yxad.com.client2779769.R;

	public final class IntervalChangeListener implements
			Preference.OnPreferenceChangeListener {
		private ListPreference preference;
		private LocalSettingsActivity activity;

		public IntervalChangeListener(LocalSettingsActivity activity,
				ListPreference listPreference) {
			this.activity = activity;

			preference = listPreference;
		}

		@Override
		public final boolean onPreferenceChange(Preference preference,
				Object newValue) {
			// Scans the first three intervalValues and stops at the first one equal to newValue.
			// That index then picks the label from the parallel intervalEntries array; for
			// example, a match at index 1 shows intervalEntries[1].
			int selectIndex = 0;
			for (selectIndex = 0; (selectIndex < 3)
					&& !(activity.intervalValues[selectIndex].equals(newValue)); selectIndex++)
				;
			this.preference.setSummary(activity.intervalEntries[selectIndex]);
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"yxad.com.client2779769_preferences", Context.MODE_PRIVATE)
					.edit();
			editor.putString("interval", (String) newValue);
			editor.commit();

			// 推送方式为http时重启后台服务
			if (activity.getString(R.string.PushType).equals("http")) {
				Intent startCheckService = new Intent(activity,
						CheckNewService.class);
				// Stopping before starting means an already running service is restarted rather
				// than left as it was.
				activity.stopService(startCheckService); // 先关闭后台服务
				activity.startService(startCheckService); // 再开启后台服务
			}

			return true;
		}

	}
