/*
 * Inflates the action_checkbox layout into itself and exposes its checkbox. If that layout lacks
 * R.id.action_checkbox, the field is null.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class CheckBoxItemView extends LinearLayout
{
    public CheckBox checkBox;

    public CheckBoxItemView(ActionView actionView,Context context)
    {
        super(context);
        inflate(context, R.layout.action_checkbox,this);
        checkBox = (CheckBox)findViewById(R.id.action_checkbox);
    }
}
