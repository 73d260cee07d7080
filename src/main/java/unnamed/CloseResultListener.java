package unnamed;

import android.view.KeyEvent;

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
    // Only the back key sets the activity result to 60235; other keys leave it alone.
    if (paramInt == KeyEvent.KEYCODE_BACK)
      WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
  }
}
