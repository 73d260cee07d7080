/*
 * Click handler whose onClick does nothing; the list view argument is ignored.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class NoOpClickListener
  implements View.OnClickListener
{
  public NoOpClickListener(WeShopMessageHistroyListView listView)
  {
  }
  public final void onClick(View paramView)
  {
  }
}
