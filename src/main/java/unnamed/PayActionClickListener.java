/*
 * On click, runs the ActionItem given at construction through ActionDispatcher with the order
 * detail page's activity and null as the last argument.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

public final class PayActionClickListener
  implements View.OnClickListener
{
  private ActionItem action;
  private WeShopOrderDetailPage page;

  public PayActionClickListener(WeShopOrderDetailPage detailPage, ActionItem actionItem)
  {
	  this.page = detailPage;
	  this.action = actionItem;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.runAction(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
  }
}
