/*
 * Turns background notifications on or off when the check-box preference changes. The PushType
 * string resource picks which service is started or stopped: "http" drives CheckNewService and
 * "socket" drives TuisongService, while any other value touches neither. In both branches the
 * summary shows the turn-on or turn-off text, and the choice is committed under "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import yxad.com.client2779769.CheckNewService;
import yxad.com.client2779769.LocalSettingsActivity;
import yxad.com.client2779769.R;

	public  final class NotificationToggleListener implements
			Preference.OnPreferenceChangeListener {
		private CheckBoxPreference preference;
		private LocalSettingsActivity activity;

		public NotificationToggleListener(LocalSettingsActivity activity,
				CheckBoxPreference checkBoxPreference) {
			this.activity = activity;
			preference = checkBoxPreference;
		}

		@Override
		public final boolean onPreferenceChange(Preference preference,
				Object newValue) {

			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"yxad.com.client2779769_preferences", Context.MODE_PRIVATE)
					.edit();
			// newValue is the check box's new state as a Boolean, and true takes the start branch.
			if ((Boolean) newValue) {
				// 启动后台消息服务
				if (activity.getString(R.string.PushType).equals("http"))
					activity.startService(new Intent(activity,
							CheckNewService.class));

				if (activity.getString(R.string.PushType).equals("socket"))
					activity.startService(new Intent(activity,
							TuisongService.class));

				this.preference.setSummary(activity.getString(R.string.turnon));
				editor.putBoolean("bgnotification", true);
				editor.commit();
			} else {
				// 关闭后台消息服务

				if (activity.getString(R.string.PushType).equals("http"))
					activity.stopService(new Intent(activity,
							CheckNewService.class));

				if (activity.getString(R.string.PushType).equals("socket"))
					activity.stopService(new Intent(activity,
							TuisongService.class));
				this.preference.setSummary(activity
						.getString(R.string.turnoff));
				editor.putBoolean("bgnotification", false);
				editor.commit();
			}
			// Returning true lets the framework update the check box to match.
			return true;
		}

	}
