/*
 * Handles a choice in the result dialog. Its items are the result's actions, then a retry entry
 * when the result is not finished, then a close entry.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener
{
    private ActionView actionView;
    private AddressApiResult result;
    private CharSequence[] items;

    public ActionDialogClickListener(ActionView actionView, AddressApiResult result, CharSequence[] items)
    {
        this.actionView = actionView;
        this.result = result;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Items are the result's actions, then an optional retry entry, then close
        if (which < result.actions.size())
        {
            ActionDispatcher.runAction(ActionView.getActivity(actionView), result.actions.get(which),null);
        }
        else if (which == result.actions.size() && !result.finished)
        {
            ActionView.getProgressDialog(actionView).show();
            new Thread(ActionView.getLoadRunnable(actionView)).start();
        }
        else if (which == items.length - 1)
        {
            // With 2 actions and finished false there are 4 items: 0 and 1 run actions, 2 retries
            // the load and 3 closes. When finished is true, index 2 is the last item and closes.
            ActionView.getActivity(actionView).finish();
        }
    }
}
