/*
 * Keeps a TextSendView's counter in step with its input and caps the input at 140 characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class CharacterCountWatcher implements TextWatcher
{
    private ActionView actionView;
    private TextSendView holder;

    public CharacterCountWatcher(ActionView actionView,TextSendView holder)
    {
        this.actionView = actionView;
        this.holder = holder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The counter shows the current length followed by the sendnum string.
        holder.countText.setText(holder.inputText.getText().length() + actionView.getResources().getString(R.string.sendnum));
        if (holder.inputText.getText().length() > 140)
        {
            // setText fires this watcher again with 140 characters, and that nested call writes
            // the 140 count in the summary color. The outer call then turns it red, so a capped
            // input ends with a red count.
            holder.inputText.setText(holder.inputText.getText().subSequence(0, 140));
            holder.countText.setTextColor(Color.RED);
        }
        else
        {
            holder.countText.setTextColor(actionView.getResources().getColor(R.color.listsummarycolor));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        if(holder.inputText.getText().length() > 140)
        {
            var subs = holder.inputText.getText().subSequence(0, 140);
        }
    }
}
