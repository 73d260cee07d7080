package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class ConfirmClickListener
  implements View.OnClickListener, android.content.DialogInterface.OnClickListener
{
  private WeShopOrderSubmitView view;
  /** The long-pressed list entry whose removal this confirms. */
  final ListItemLongClickListener owner;

  public ConfirmClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
    this.owner = null;
  }

  ConfirmClickListener(ListItemLongClickListener owner)
  {
    this.owner = owner;
  }

  /** OK on the removal prompt: removes the entry in the background. */
  public final void onClick(android.content.DialogInterface dialog, int which)
  {
    new Thread(new ResultHolder(this)).start();
  }

  public final void onClick(View paramView)
  {
    // Runs the order's own action with no extra argument.
    ActionDispatcher.runAction(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getOrder(this.view).action, null);
  }
}
