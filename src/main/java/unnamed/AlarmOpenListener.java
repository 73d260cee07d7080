/*
 * Dialog button handler that opens the main activity, with the fields of an AlarmInfo copied into
 * intent extras, and then finishes the AlarmAlert activity that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import yxad.com.client2779769.AlarmAlert;
import yxad.com.client2779769.main;

/**
 * 跳转到主界面
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	
	private AlarmAlert alarm;
	private AlarmInfo alarmInfo;

	public AlarmOpenListener(AlarmAlert alarmAlert, AlarmInfo alarmInfo)
	{
		alarm = alarmAlert;
		this.alarmInfo = alarmInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent2 = new Intent(alarm, main.class);
		// Starts main in a new task where needed, because the alarm activity finishes straight
		// after.
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle2 = new Bundle();
		bundle2.putInt("SCID", alarmInfo.scId);
		bundle2.putInt("SoftID", alarmInfo.softId);
		bundle2.putLong("NewLastID", alarmInfo.newLastId);
		bundle2.putString("NewContent", alarmInfo.newContent);
		bundle2.putInt("ZhuiType", alarmInfo.zhuiType);
		bundle2.putInt("ZhuiID", alarmInfo.zhuiId);
		intent2.putExtras(bundle2);
		alarm.startActivity(intent2);
		// Finishing after startActivity closes the alarm screen while main opens.
		alarm.finish();
	}

}
