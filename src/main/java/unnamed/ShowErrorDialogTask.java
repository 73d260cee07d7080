package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CShakeView;

/**
 * UI runnable that shows the shake view's failure prompt with messagestring8 and one close button
 * handled by CloseListener. If the dialog cannot be shown, the exception is printed and no dialog
 * appears.
 */
public final class ShowErrorDialogTask implements Runnable {
    private CShakeView shakeView;

    public ShowErrorDialogTask(CShakeView view){
        shakeView = view;
    }

	@Override
	public final void run() {
		 try{
			       new AlertDialog.Builder(CShakeView.getActivity(shakeView))
		              .setIcon(R.drawable.icon32x32)
		              .setTitle(R.string.prompt)
		              .setMessage(R.string.messagestring8)
		              .setNegativeButton(R.string.close, new CloseListener(this))
		              .show();
			     }
		   catch(Exception ebx)
		   {
			   ebx.printStackTrace();
		   }
	}

}
