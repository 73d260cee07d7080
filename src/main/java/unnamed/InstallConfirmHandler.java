/*
 * On what == 2, closes the parent's current dialog and shows an install confirmation dialog whose
 * confirm button gets the download URL carried in message.obj. Any other message code goes only to
 * the base Handler. Every exception is caught and printed, so a failure leaves no dialog rather
 * than stopping the handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import yxad.com.client2779769.R;

final class InstallConfirmHandler extends Handler {
    InstallConfirmHandler(InstallDialogController parent) {
        super();
        this.parent = parent;
    }

    private InstallDialogController parent;

    @Override
    public final void handleMessage(Message message) {
        try{
	        switch (message.what) {
	            case 2: {
	                try {
	                    // The old dialog is cleared before the new one is built; a failed dismiss
	                    // is only printed so the confirmation still appears.
	                    if (parent.dialog != null) {
	                        parent.dialog.dismiss();
	                        parent.dialog = null;
	                    }
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	                // message.obj must be a String URL; another type throws ClassCastException,
	                // which the outer catch prints.
	                String downloadUrl = (String) message.obj;
	                Context context = parent.context;
	                AlertDialog.Builder builder = new AlertDialog.Builder(context);
	                builder.setIcon(R.drawable.infoicon);
	                builder.setTitle(context.getResources().getString(R.string.confirm_install_hint));
	                builder.setMessage(context.getResources().getString(R.string.confirm_install));
	                builder.setPositiveButton(R.string.ensure, new InstallConfirmListener(parent, downloadUrl, context));
	                builder.setNegativeButton(context.getResources().getString(R.string.cancel),
	                        new InstallCancelListener(parent));
	                builder.show();
	                break;
	            }
	        }
	        super.handleMessage(message);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
    }
}
