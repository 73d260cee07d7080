/*
 * A sub tab bar item that inflates the subtabbar_item layout into itself. It keeps the layout's
 * tabselect view as indicator and its tabname text view as titleText, both public so callers can
 * update them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.BaseActivity;

public final class SubTabItemView extends LinearLayout
{

    public View indicator;
    public TextView titleText;

    public SubTabItemView(BaseActivity activity, Context context)
    {
        super(context);
        inflate(context, yxad.com.client2779769.R.layout.subtabbar_item, this);
        indicator = findViewById(yxad.com.client2779769.R.id.tabselect);
        titleText = (TextView)findViewById(yxad.com.client2779769.R.id.tabname);
    }
}
