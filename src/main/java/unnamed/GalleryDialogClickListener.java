/*
 * Handles a choice in a gallery's status dialog. An index below the action count runs that action
 * in the given context. The index just past the actions restarts the gallery's fetch task on a new
 * thread, but only while the status is not finished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGalleryView;

public final class GalleryDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public GalleryDialogClickListener(CListGalleryView cllistgalleryview, AddressApiResult addressapiresult, Context context1, CharSequence acharsequence[])
    {
        gallery = cllistgalleryview;
        status = addressapiresult;
        context = context1;
        items = acharsequence;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(i < status.actions.size()){
            // The actions are copied to an array only to index them. With 3 actions, i = 1 runs
            // the second action and i = 3 retries if not finished. An i of 4 or more does nothing.
            ActionItem aactionitem[] = status.actions.toArray(new ActionItem[status.actions.size()]);
            ActionDispatcher.runActionInContext(context, aactionitem[i], null);
        }
        // the entry after the actions retries the request
        else if(i == status.actions.size() && status.finished == false){
            (new Thread(CListGalleryView.getFetchTask(gallery))).start();
        }
    }

    private CListGalleryView gallery;
    private AddressApiResult status;
    private Context context;
    private CharSequence items[];
}
