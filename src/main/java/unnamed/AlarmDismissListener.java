/*
 * Dialog button handler that closes the alarm screen by finishing the AlarmAlert activity it
 * holds, without opening anything else.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.AlarmAlert;

/**
 * 关闭手机通知
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	
	private AlarmAlert alarm;

	public AlarmDismissListener(AlarmAlert alarmAlert)
	{
		alarm = alarmAlert;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		alarm.finish();
		
	}

}
