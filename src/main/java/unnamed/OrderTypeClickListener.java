/*
 * Click handler that builds a new ActionItem carrying only the type fixed at construction, records
 * that type as the view's action code, and runs the action in the view's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class OrderTypeClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
   private int type;

  public OrderTypeClickListener(WeShopUserInfoView paramWeShopUserInfoView, final int paramInt)
  {
    this.view = paramWeShopUserInfoView;
    this.type = paramInt;
  }

  public final void onClick(View paramView)
  {
	  ActionItem localActionItem = new ActionItem();
	  localActionItem.actionType = this.type;
	  WeShopUserInfoView.setActionCode(this.view, this.type);
	  ActionDispatcher.runAction(WeShopUserInfoView.getActivity(this.view), localActionItem, null);
  }
}
