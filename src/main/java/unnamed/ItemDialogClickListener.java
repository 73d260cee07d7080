/*
 * Handles a choice in a grid's status dialog. An index below the action count runs that action.
 * The index right after the actions reruns the grid's fetch task on a new thread, unless the
 * status is finished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridView;

public final class ItemDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public ItemDialogClickListener(CListGridView cllistgrid, AddressApiResult addressapiresult, Context context1, CharSequence acharsequence[])
    {
        grid = cllistgrid;
        status = addressapiresult;
        context = context1;
        items = acharsequence;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(i < status.actions.size()){
            // Actions are copied to an array just for indexing. With 2 actions, i = 0 or 1 runs an
            // action and i = 2 retries when not finished. Higher indexes are ignored.
            ActionItem aactionitem[] = status.actions.toArray(new ActionItem[status.actions.size()]);
            ActionDispatcher.runActionInContext(context, aactionitem[i], null);
        }
        // the entry after the actions retries the request
        else if(i == status.actions.size() && status.finished == false){
            (new Thread(CListGridView.getFetchTask(grid))).start();
        }
    }

    private CListGridView grid;
    private AddressApiResult status;
    private Context context;
    private CharSequence items[];
}
