/*
 * Handles an order row's second action button by asking for confirmation first. The dialog message
 * is the ensure string, then the action title, then "?". OK runs OrderActionConfirmListener and
 * cancel runs OrderActionCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import yxad.com.client2779769.R;

final class OrderActionClickListener
  implements View.OnClickListener
{
  final MyOrderAdapter adapter;
  final Order order;

  OrderActionClickListener(MyOrderAdapter adapter, Order order)
  {
    this.adapter = adapter;
    this.order = order;
  }

  @Override
  public final void onClick(View view)
  {
    // Reads action index 1, so this listener is only attached when the order has at least two
    // actions.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity).setTitle(this.adapter.activity.getResources().getString(R.string.prompt)).setMessage(this.adapter.activity.getResources().getString(R.string.ensure) + this.order.actions.get(1).title + "?");
    AlertDialog.Builder positiveBuilder = builder.setPositiveButton(this.adapter.activity.getResources().getString(R.string.button_ok), new OrderActionConfirmListener(this));
    String cancelText = this.adapter.activity.getResources().getString(R.string.cancel);
    OrderActionCancelListener cancelListener = new OrderActionCancelListener(this);
    AlertDialog.Builder negativeBuilder = positiveBuilder.setNegativeButton(cancelText, cancelListener);
    // Because the dialog is not cancelable, the back key cannot close it and one of the two
    // buttons must be pressed.
    negativeBuilder.setCancelable(false).show();
  }
}
