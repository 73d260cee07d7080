package unnamed;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class CloseResultListener
  implements ActivityStateListener
{
  private WeShopMessageHistroyListView listView;

  public CloseResultListener(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }
  @Override
  public final void onKeyDown(int paramInt)
  {
    // Only state 4 sets the activity result to 60235; other states leave it alone.
    if (paramInt == 4)
      WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
  }
}
