/*
 * Runnable that creates and shows an AlertDialog from a prepared builder, so a dialog can be shown
 * by posting it to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.view.ContentShowView;

public final class ShowDialogTask implements Runnable {
    private AlertDialog.Builder builder;

    public ShowDialogTask(ContentShowView view, AlertDialog.Builder dialog){
        builder = dialog;
      }
	
	@Override
	public final void run() {
		builder.create().show();
	}
}
