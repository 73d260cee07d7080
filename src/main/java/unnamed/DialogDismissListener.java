package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.BaseActivity;

/**
 * 关闭对话框
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
	
	/**
	 * The activity argument is not kept.
	 */
	public DialogDismissListener(BaseActivity baseActivity)
	{
		
	}

	/** For the prompts that listeners and web views show. */
	public DialogDismissListener()
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button just closes the dialog.
		dialog.dismiss();
	}

}
