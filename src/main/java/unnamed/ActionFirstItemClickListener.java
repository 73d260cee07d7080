/*
 * On click, performs the first action of the given group, using the attachments of the view's
 * current data and not the group's.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.ActionView;

public final class ActionFirstItemClickListener implements View.OnClickListener
{
    private ActionView actionView;
    private ActionData group;

    public ActionFirstItemClickListener(ActionView actionView,ActionData group)
    {
        this.actionView = actionView;
        this.group = group;
    }

    @Override
    public final void onClick(View v)
    {
        // The group must hold at least one action, or get(0) throws.
        ActionView.performAction(actionView,ActionView.getActivity(actionView), group.actions.get(0),ActionView.getActionData(actionView).attachments);
    }
}
