/*
 * Runs the confirmed second order action. It first appends any missing parameters to the actions'
 * parameter strings, then marks the action as confirmed and dispatches it with a progress
 * indicator and the order view's action parameter.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopMyOrderView;

final class OrderActionConfirmListener
  implements DialogInterface.OnClickListener
{
  private OrderActionClickListener parent;

  OrderActionConfirmListener(OrderActionClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Each parameter is appended only if its name is absent, so confirming the same order again
    // does not add it twice. For example, "a=1" becomes "a=1&itemid=5&OID=9". The check is a
    // substring test, so the name appearing anywhere counts as present.
    if (this.parent.order.actions.get(1).actionParam.indexOf("itemid") < 0)
    {
      ActionItem action = this.parent.order.actions.get(1);
      action.actionParam = (action.actionParam + "&itemid=" + this.parent.order.goods.get(0).itemId);
    }
    if (this.parent.order.actions.get(1).actionParam.indexOf("OID") < 0)
    {
      ActionItem action = this.parent.order.actions.get(1);
      action.actionParam = (action.actionParam + "&OID=" + this.parent.order.goods.get(0).orderId);
    }
    // toUID goes into the first action's parameters, not into the second action that is
    // dispatched.
    if (this.parent.order.actions.get(0).actionParam.indexOf("toUID") < 0)
    {
      ActionItem action = this.parent.order.actions.get(0);
      action.actionParam = (action.actionParam + "&toUID=" + this.parent.order.sellerId);
    }
    this.parent.order.actions.get(1).confirmed = true;
    BaseActivity activity = this.parent.adapter.activity;
    ActionItem action = this.parent.order.actions.get(1);
    ActionDispatcher.runActionWithProgress(activity, action, WeShopMyOrderView.getActionParam(this.parent.adapter.orderView), null, null);
  }
}
