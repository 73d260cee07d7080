/*
 * Submits an order in the background. It copies the typed comment and builds the submit URL from
 * the goods, address, order identity and delivery values. It then fetches the JSON response and
 * closes the progress dialog. On success it starts either the payment screen or a BaseActivity
 * with a purchase-done flag, both with request code 60234. A failed status or an exception is
 * reported through the view's handler.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;
import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class SubmitOrderTask
  implements Runnable
{
  final SubmitOrderClickListener parent;

  SubmitOrderTask(SubmitOrderClickListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try
    {
      // The input text is copied into the view before the URL is built, because the URL reads
      // getComment.
      if (!WeShopOrderSubmitView.getCommentInput(this.parent.view).getText().equals(""))
        WeShopOrderSubmitView.setComment(this.parent.view, WeShopOrderSubmitView.getCommentInput(this.parent.view).getText().toString());
      int i = WeShopOrderSubmitView.getGoods(this.parent.view).buyCount;
      long l1 = WeShopOrderSubmitView.getGoods(this.parent.view).goodsId;
      long l2 = WeShopOrderSubmitView.getGoods(this.parent.view).skuId;
      String str1 = WeShopOrderSubmitView.getComment(this.parent.view);
      long l3 = WeShopOrderSubmitView.getAddressId(this.parent.view);
      String str2 = WeShopOrderSubmitView.getOrder(this.parent.view).orderIdentity;
      String str3 = WeShopOrderSubmitView.getDeliver(this.parent.view);
      // Only the comment is URL-encoded; for example, buyCount 2, goodsId 15 and skuId 3 start the
      // query as ?BuyCount=2&ItemId=15&SkuId=3.
      String str4 = UrlConfig.getBaseUrl(WeShopOrderSubmitView.getActivity(this.parent.view), "") + "/weshop/order/WsOrderSubmit." + UrlConfig.extension + "?BuyCount=" + i + "&ItemId=" + l1 + "&SkuId=" + l2 + "&BuyComment=" + URLEncoder.encode(str1) + "&ReceiverId=" + l3 + "&OrderIdentity=" + str2 + "&deliver=" + str3 + UrlConfig.getCommonParams(WeShopOrderSubmitView.getActivity(this.parent.view));
      OrderSubmitResult2 localOrderSubmitResult2 = new OrderSubmitResult2(HttpHelper.fetchJsonCached(WeShopOrderSubmitView.getActivity(this.parent.view), str4, 0, true, false));
      // Closing the dialog before branching covers both success and a failed status; the catch
      // block closes it for exceptions.
      WeShopOrderSubmitView.getProgressDialog(this.parent.view).dismiss();
      if (localOrderSubmitResult2.status.success)
      {
        // When payment is required, WeShopPayActivity gets the first seller's payUid as toUID and
        // the returned tradeId as TID.
        if (localOrderSubmitResult2.needPay)
        {
          Intent localIntent2 = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopPayActivity.class);
          localIntent2.putExtra("toUID", ((OrderSeller)WeShopOrderSubmitView.getOrder(this.parent.view).sellers.get(0)).payUid);
          localIntent2.putExtra("TID", localOrderSubmitResult2.tradeId);
          WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(localIntent2, 60234);
          return;
        }
        // With no payment due, a BaseActivity is opened with buyok true, the first seller's
        // shopUid and an ActionItem of actionType 200003.
        Intent localIntent1 = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200003;
        localIntent1.putExtra("buyok", true);
        localIntent1.putExtra("toUID", ((OrderSeller)WeShopOrderSubmitView.getOrder(this.parent.view).sellers.get(0)).shopUid);
        localIntent1.putExtra("ActionItem", localActionItem);
        WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(localIntent1, 60234);
        return;
      }
      // A failed status shows the server's message on the UI thread. Exceptions are logged and the
      // network error is shown.
      WeShopOrderSubmitView.getHandler(this.parent.view).post(new SubmitOrderFailure(this, localOrderSubmitResult2));
      return;
    }
    catch (Exception localException)
    {
      // The dialog is closed here as well, because the exception may be thrown before the dismiss
      // in the try block, such as during the request.
      WeShopOrderSubmitView.getProgressDialog(this.parent.view).dismiss();
      localException.printStackTrace();
      WeShopOrderSubmitView.getHandler(this.parent.view).post(new Runnable()
      {
        public void run()
        {
          Toast.makeText(WeShopOrderSubmitView.getActivity(SubmitOrderTask.this.parent.view), R.string.errorstring6, Toast.LENGTH_LONG).show();
        }
      });
    }
  }
}
