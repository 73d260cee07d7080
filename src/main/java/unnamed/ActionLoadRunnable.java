/*
 * Fetches an ActionView's form data and routes the outcome. The retry listeners start it on its
 * own thread. The fetched data is stored on the view. A result whose success flag is false is
 * shown in a dialog through the handler, a successful one shows the action views and marks the
 * view loaded, and an exception posts an error dialog with retry.
 */
package unnamed;

import yxad.com.client2779769.view.ActionView;

public final class ActionLoadRunnable implements Runnable
{
    final ActionView actionView;
    public ActionLoadRunnable(ActionView actionView)
    {
        this.actionView = actionView;
    }

    @Override
    public final void run()
    {
        try
        {
            ActionView.setActionData(actionView, ApiClient.fetchForm(ActionView.getActivity(actionView), ActionView.getActionItem(actionView).zid,ActionView.getActionItem(actionView).actionId,
                    ActionView.getActionItem(actionView).sourceId,ActionView.getActionItem(actionView).actionParam,ActionView.getActionItem(actionView),false));
            // The progress dialog is dismissed on every path, so the listeners that show it before
            // starting this runnable leave no dialog open.
            ActionView.getProgressDialog(actionView).dismiss();
            if (!ActionView.getActionData(actionView).result.success)
            {
                var msg = ActionView.getActionData(actionView).result;
                actionView.handler.post(new ActionLoadSuccessRunnable(this,msg));
            }
            else
            {
                ActionView.showActionViews(actionView);
                ActionView.setLoaded(actionView,true);
            }
        }
        catch (Exception e)
        {
            ActionView.getProgressDialog(actionView).dismiss();
            actionView.handler.post(new ActionErrorDialogRunnable(this, e));
        }
    }
}
