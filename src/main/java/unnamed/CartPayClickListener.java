/*
 * Handles the cart's pay button. It shows the progress dialog first. If the cart has no address,
 * it opens BaseActivity with action type 211 so the user can enter a first address; otherwise it
 * starts CartAddressFetchTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartPayClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public CartPayClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopOrderCartView.getProgressDialog(this.cartView).show();
    if (!WeShopOrderCartView.getCartInfo(this.cartView).hasAddress)
    {
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 211;
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
      // On the no-address path the dialog is closed as soon as the address screen is requested, so
      // it does not stay up behind it.
      WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
      return;
    }
    new Thread(new CartAddressFetchTask(this)).start();
  }
}
