/*
 * Click handler on ChatAdapter's load-more row. It shows the row's loading indicator, advances the
 * history page and starts the history load task on a new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class RetryClickListener5
  implements View.OnClickListener
{
  private ChatAdapter adapter;

  RetryClickListener5(ChatAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View paramView)
  {
    paramView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.nextPage(this.adapter.listView);
    new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.listView)).start();
  }
}
