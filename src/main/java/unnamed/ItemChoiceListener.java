/*
 * Dialog click handler for a choice list built from an AddressApiResult whose first entries map
 * one-to-one onto its actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.ContentShowView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {
    private CharSequence[] labels;
	private AddressApiResult info;
    private Context context;
    private ContentShowView contentView;

    public ItemChoiceListener(ContentShowView view, AddressApiResult result, Context c, CharSequence[] choices){
        contentView = view;
        info = result;
        context = c;
        labels = choices;

     }
	@Override
	public final void onClick(DialogInterface dialog, int which) {
       // An index below the action count runs that action. The index just past them reloads
       // content while the result is not finished. For example, with 3 actions, which = 3 restarts
       // loadContent on a new thread.
       if(which < info.actions.size())
       {
        ActionItem ai = info.actions.get(which);
         ActionDispatcher.runActionInContext(context, ai, null);
        }
       else if(which==info.actions.size() && !info.finished)
       {
           new Thread(contentView.loadContent).start();
       }
       else
       {
           CharSequence[] items = labels;
       } 
     }
}
