/*
 * Submits the cart order on a background thread. It gathers the seller comments, builds the
 * WsOrderCartSubmit URL, fetches the JSON and wraps it in CartSubmitResult. On success it sets
 * result code 10009 and opens either the payment screen or a completion screen; on a failed status
 * it posts CartSubmitResultTask to the UI handler. Any exception closes the dialog and posts a
 * long toast. The cart view is reached through submitTask.clickListener, so the task must be built
 * from a CartSubmitStartTask.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;
import yxad.com.client2779769.view.WeShopOrderCartView;

final class CartSubmitTask
  implements Runnable
{
  final CartSubmitStartTask submitTask;

  CartSubmitTask(CartSubmitStartTask submitTask)
  {
    this.submitTask = submitTask;
  }

  @Override
  public final void run()
  {
    int i = 0;
    try
    {
      // append every non-empty seller comment to the order parameters
      for (; i < this.submitTask.clickListener.cartView.orderMessages.size(); i++)
      {
        // Only non-empty messages are added. For example, with two messages of which only the
        // second is filled, exactly one "&sellerComment_<type>=<message>" fragment is appended.
        if (!this.submitTask.clickListener.cartView.orderMessages.get(i).message.equals(""))
          WeShopOrderCartView.appendSellerComment(this.submitTask.clickListener.cartView, "&sellerComment_" + this.submitTask.clickListener.cartView.orderMessages.get(Integer.valueOf(i)).type + "=" + this.submitTask.clickListener.cartView.orderMessages.get(Integer.valueOf(i)).message);
      }
      BaseActivity activity = WeShopOrderCartView.getActivity(this.submitTask.clickListener.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.submitTask.clickListener.cartView);
      String commentQuery = WeShopOrderCartView.getSellerCommentQuery(this.submitTask.clickListener.cartView);
      String extraQuery = WeShopOrderCartView.getExtraQuery(this.submitTask.clickListener.cartView);
      long receiverId = WeShopOrderCartView.getReceiverId(this.submitTask.clickListener.cartView);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.submitTask.clickListener.cartView).orderIdentity;
      // Each whole comment and extra query is passed through URLEncoder.encode, so its "&" and "="
      // characters appear as %26 and %3D; receiverId and orderIdentity are appended without
      // encoding.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlConfig.extension + "?CartID=" + cartId + URLEncoder.encode(commentQuery) + URLEncoder.encode(extraQuery) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + UrlConfig.getCommonParams(activity);
      CartSubmitResult result = new CartSubmitResult(HttpHelper.fetchJsonCached(activity, url, 0, true, false));
      // Dismissed before the branch so that both the success and the failure paths close the
      // dialog.
      WeShopOrderCartView.getProgressDialog(this.submitTask.clickListener.cartView).dismiss();
      if (result.status.success)
      {
        Intent resultIntent = new Intent();
        // The result code is set before the next screen starts, so the caller receives 10009 when
        // this activity finishes.
        WeShopOrderCartView.getActivity(this.submitTask.clickListener.cartView).setResult(10009, resultIntent);
        // If needPay is true, WeShopPayActivity opens with tradeIds as "TIDs". Otherwise
        // BaseActivity opens with action type 200003 and "buyok" set to true. Both use request
        // code 60234.
        if (result.needPay)
        {
          Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.submitTask.clickListener.cartView), WeShopPayActivity.class);
          payIntent.putExtra("TIDs", result.tradeIds);
          WeShopOrderCartView.getActivity(this.submitTask.clickListener.cartView).startActivityForResult(payIntent, 60234);
        }
        else
        {
          Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(this.submitTask.clickListener.cartView), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = 200003;
          doneIntent.putExtra("buyok", true);
          doneIntent.putExtra("ActionItem", actionItem);
          WeShopOrderCartView.getActivity(this.submitTask.clickListener.cartView).startActivityForResult(doneIntent, 60234);
        }
      }
      else
      {
        WeShopOrderCartView.getUiHandler(this.submitTask.clickListener.cartView).post(new CartSubmitResultTask(this, result));
      }
    }
    catch (Exception e)
    {
      // On an exception the dialog is closed, the error is logged and the network error is
      // shown.
      WeShopOrderCartView.getProgressDialog(this.submitTask.clickListener.cartView).dismiss();
      e.printStackTrace();
      WeShopOrderCartView.getUiHandler(this.submitTask.clickListener.cartView).post(new Runnable()
      {
        public void run()
        {
          Toast.makeText(WeShopOrderCartView.getActivity(CartSubmitTask.this.submitTask.clickListener.cartView), R.string.errorstring6, Toast.LENGTH_LONG).show();
        }
      });
    }
  }
}
