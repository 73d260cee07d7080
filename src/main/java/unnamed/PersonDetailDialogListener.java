/*
 * Handles a choice from a dialog list whose first entries match the page state's actions in order.
 * A choice inside the action list runs that action in the stored context. The choice just past the
 * list starts the page's load task on a new thread, but only when the state is not finished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.PersonDetailPageView;

public final class PersonDetailDialogListener implements DialogInterface.OnClickListener {
    private Context context;
    private AddressApiResult state;
    private PersonDetailPageView pageView;
    private CharSequence[] items;

    public PersonDetailDialogListener(PersonDetailPageView view, AddressApiResult state, Context context, CharSequence[] items) {
        this.pageView = view;
        this.state = state;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog index is used directly as an index into the actions, so the dialog must list
        // the actions first and in the same order.
        if(which < this.state.actions.size()) {
            ActionDispatcher.runActionInContext(this.context, this.state.actions.get(which), null);
        } else if(which == this.state.actions.size() && !this.state.finished) {
            (new Thread(PersonDetailPageView.getLoadTask(this.pageView))).start();
        } else {
            CharSequence[] options = this.items;
        }
    }
}
