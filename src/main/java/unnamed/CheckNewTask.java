/*
 * Polls the server for new content once per run and posts a notification when any exists. The last
 * seen ID is kept as a string under lastID in the app's preferences and sent as LastID, so each
 * poll asks only for what came after it. Any exception, including an ID that is not a number, ends
 * the run with only a log line.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import yxad.com.client2779769.AlarmAlert;
import yxad.com.client2779769.CheckAlarmReceiver;
import yxad.com.client2779769.R;

/**
 * 异步检查新内容
 */
public final class CheckNewTask extends Thread {
	private CheckAlarmReceiver serv;
	private Context context;
	public CheckNewTask(CheckAlarmReceiver serv, Context context){
		this.serv = serv;
		this.context = context;
	}
	public final void run() {
		try {
			ApiClient.log("CheckNewService", "Checking new content...");
			final SharedPreferences settings = context.getSharedPreferences("yxad.com.client2779769_preferences", Context.MODE_PRIVATE);
			final boolean vibrate = settings.getBoolean("vibrate", false); // 震动提示
			// The default "0" is sent when no ID has been stored yet.
			String lastId = settings.getString("lastID", "0");// 上次记录的ID
			final String url = UrlConfig.getBaseUrl(context, "") + "/content/NewCheck."
					+ UrlConfig.extension + "?ZID=0&LastID=" + lastId + UrlConfig.getCommonParams(context);
			final ServerResponse serverResponse = new ServerResponse(HttpHelper.fetchJsonCached(context, url, 0, false, true));
			final AlarmInfo alarm = new AlarmInfo();
			alarm.newContent = serverResponse.content;
			// An empty ID becomes 0; an ID that is not a number throws and is caught below.
			alarm.newLastId = serverResponse.lastId.equals("") ? 0 : Long.parseLong(serverResponse.lastId);
			alarm.newContent = serverResponse.content;
			alarm.zhuiType = serverResponse.zhuiType;
			alarm.zhuiId = serverResponse.zhuiId;
			
			ApiClient.log("CheckNewService", "OK,LastID:" + serverResponse.lastId + ",newCount:"+ serverResponse.newCount);
			if (serverResponse.status.success) {// 请求成功
				// Example: stored 120, server returns 135 with newCount 3, so 135 is saved and
				// requestCount grows by 3. A reply of "0" or "" leaves the stored ID as it is.
				if (!serverResponse.lastId.equals("0") && !serverResponse.lastId.equals("")) {
					lastId = serverResponse.lastId;
					final SharedPreferences.Editor editor = settings.edit();
					editor.putString("lastID", lastId);
					editor.commit();//保存
				}
				final int newCount = serverResponse.newCount;
				ApiClient.log("CheckNewService", "OK,LastID:" + lastId + ",newCount:"+ newCount);
				if (newCount != 0) {// 有新记录才更新数据
					// Static counter on CheckAlarmReceiver, added to on each run that finds new
					// items.
					CheckAlarmReceiver.requestCount += newCount;// 记录新的提示项数量
					// 发出新的通知
					final String appName = context.getString(R.string.app_name);
					final long when = System.currentTimeMillis();
					final String title = context.getString(R.string.new_) + context.getString(R.string.app_name) + context.getString(R.string.message);
					final String content = serverResponse.content;
					Intent innerIntent = new Intent(context, AlarmAlert.class);
					final Bundle bundle = new Bundle();
					bundle.putInt("SCID", alarm.scId);
					bundle.putInt("SoftID", alarm.softId);
					bundle.putLong("NewLastID", alarm.newLastId);
					bundle.putString("NewContent", alarm.newContent);
					bundle.putInt("ZhuiType", alarm.zhuiType);
					bundle.putInt("ZhuiID", alarm.zhuiId);
					innerIntent.putExtras(bundle);
					// With FLAG_UPDATE_CURRENT and request code 0, a pending intent already issued
					// takes on the new extras.
					PendingIntent appIntent = PendingIntent.getActivity(context, 0, innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					Notification notice = new Notification(R.drawable.icon32x32, appName, when);
					notice.defaults |= Notification.DEFAULT_SOUND;//声音
					if (vibrate) { // 震动提示
						notice.defaults |= Notification.DEFAULT_VIBRATE;//震动
					}
					notice.flags |= Notification.FLAG_AUTO_CANCEL;
					notice.setLatestEventInfo(context, title, content, appIntent);
					ApiClient.log("CheckNewService", "Ready notify:"
							+ newCount);
					// Notification ID 1 is fixed, so a new notice replaces the previous one
					// instead of stacking.
					serv.notificationManager.notify(1, notice);
				}
			}
		} catch (Exception e) {
			ApiClient.log("CheckNewService", "error2:" + e.getMessage());
		}
	}

}
