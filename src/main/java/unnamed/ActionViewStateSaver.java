/*
 * Writes the current values of an ActionView's bound form fields into a Bundle, keyed by each
 * bound item's key, so they can be restored later.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;

import yxad.com.client2779769.view.ActionView;

//EditText and Spinner in ActionView
public final class ActionViewStateSaver implements FormStateProvider {
    private ActionView view;

    public ActionViewStateSaver(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onSaveState(Bundle savedInstanceState) {
        ArrayList<ViewBinding> boundViews = (ArrayList<ViewBinding>) ActionView.getBindings(view);
        Iterator<ViewBinding> it = boundViews.iterator();
        while (it.hasNext()) {
            ViewBinding binding = it.next();
            // EditText contents are stored as strings and Spinner selections as position ints;
            // bindings to any other view type are skipped, and a repeated key overwrites the
            // earlier value.
            if (binding.view instanceof EditText) {
                savedInstanceState.putString(binding.item.key, ((EditText) binding.view).getText().toString());
            } else if (binding.view instanceof Spinner) {
                savedInstanceState.putInt(binding.item.key, ((Spinner) binding.view).getSelectedItemPosition());
            }
        }

    }
}
