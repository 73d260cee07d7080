/*
 * Inflates the option layout and stores its list on OptionListActivity with one-pixel dividers.
 * The activity then fills the list through its static fillList.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.R;

public final class OptionListView extends RelativeLayout {
   public OptionListView(OptionListActivity activity, Context context) {
      super(context);
      inflate(context, R.layout.option, this);
      activity.listView = (ListView)this.findViewById(R.id.optionlist);
      activity.listView.setDividerHeight(1);
      OptionListActivity.fillList(activity);
   }
}
