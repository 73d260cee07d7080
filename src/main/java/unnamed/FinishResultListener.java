/*
 * On finish, sets the list view's activity result to 60235, the code LastActivityResultListener
 * answers by reloading the latest-messages list.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class FinishResultListener
  implements FinishListener
{
  private WeShopMessageHistroyListView listView;

  public FinishResultListener(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }
  @Override
  public final void onFinish()
  {
    WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
  }
}
