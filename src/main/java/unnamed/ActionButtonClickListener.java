/*
 * Click handler for one action button. It holds the builder it came from, one action and an
 * attachment list, and on click it passes all three to ActionView.performAction.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.view.ActionView;

final class ActionButtonClickListener implements View.OnClickListener
{
    private ActionButtonsBuilder builder;
    private ActionItem action;
    private ArrayList actions;

    ActionButtonClickListener(ActionButtonsBuilder clickListener, ActionItem item, ArrayList actions)
    {
        this.builder = clickListener;
        this.action = item;
        this.actions = actions;
    }

    @Override
    public final void onClick(View v)
    {
        // The context comes from the clicked view, and the ActionView is reached through the
        // builder's field instead of being stored here.
        ActionView.performAction(builder.actionView,v.getContext(), action, actions);
    }
}
