/*
 * On click, sets enabled to false on the second action (index 1) of the page's order detail, then
 * dispatches that same action; the list needs at least two actions.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

public final class ReapplyClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public ReapplyClickListener(WeShopOrderDetailPage detailPage)
  {
	  this.page = detailPage;
  }

  @Override
  public final void onClick(View view)
  {
	  WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1).enabled = false;
	  ActionDispatcher.runAction(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
  }
}
