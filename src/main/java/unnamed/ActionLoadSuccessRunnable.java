/*
 * Runs on the ActionView's handler when a fetched result reports failure. It shows that result in
 * the dialog, then marks the view loaded.
 */
package unnamed;

import yxad.com.client2779769.view.ActionView;

final class ActionLoadSuccessRunnable implements Runnable
{
    private ActionLoadRunnable loadRunnable;
    private AddressApiResult result;

    ActionLoadSuccessRunnable(ActionLoadRunnable argH, AddressApiResult argFx1)
    {
        this.loadRunnable = argH;
        this.result = argFx1;
    }

    @Override
    public final void run()
    {
        loadRunnable.actionView.showResultDialog(result);
        ActionView.setLoaded(loadRunnable.actionView, true);
    }
}
