package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

/**
 * Posted through the ActionView handler to show the exception's message as a long toast, or a
 * general error when it has none.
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
        Toast.makeText(ActionView.getActivity(listener.actionView), exception.getMessage() != null ? exception.getMessage() : ActionView.getActivity(listener.actionView).getString(R.string.wrong), Toast.LENGTH_LONG).show();
    }
}
