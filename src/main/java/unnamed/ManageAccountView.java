/*
 * Builds the account-management menu. It inflates the option layout, fills the activity's list
 * with four localized labels and routes taps to AccountOptionClickListener, then shows the header.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import yxad.com.client2779769.ManageAccountActivity;
import yxad.com.client2779769.R;

public final class ManageAccountView extends RelativeLayout {
   final ManageAccountActivity manageActivity;

   public ManageAccountView(ManageAccountActivity activity, Context context) {
      super(context);
      this.manageActivity = activity;
      inflate(context, R.layout.option, this);
      activity.listView = (ListView)this.findViewById(R.id.optionlist);
      activity.listView.setDividerHeight(1);
      // The order of these labels fixes the positions 0 to 3 that AccountOptionClickListener
      // switches on.
      String[] options = new String[]{activity.getString(R.string.changeusername), activity.getString(R.string.password), activity.getString(R.string.changeaccount), activity.getString(R.string.userinfo)};
      activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, options));
      activity.listView.setOnItemClickListener(new AccountOptionClickListener(this, activity));
      activity.showHeaderAndList(this.getResources().getString(R.string.accountmanagement), null);
   }
}
