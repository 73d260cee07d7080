/*
 * Posted on the ActionView's handler from CatalogSpinnerListener's worker thread, so the server's
 * message appears as a long toast shown from the handler's thread.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.ActionView;

final class ShowMessageToastRunnable implements Runnable
{
    private CatalogSpinnerListener listener;
    private String message;

    ShowMessageToastRunnable(CatalogSpinnerListener argLb, String argString)
    {
        this.listener = argLb;
        this.message = argString;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.actionView), message, Toast.LENGTH_LONG).show();
    }
}
