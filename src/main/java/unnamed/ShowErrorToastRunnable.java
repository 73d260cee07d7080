package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.ActionView;

/**
 * Posted through the ActionView handler to show the exception's message as a long toast. That
 * message may be null.
 */
final class ShowErrorToastRunnable implements Runnable
{
    private CatalogSpinnerListener listener;
    private Exception exception;

    ShowErrorToastRunnable(CatalogSpinnerListener argLb, Exception argException)
    {
        this.listener = argLb;
        this.exception = argException;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.actionView), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
