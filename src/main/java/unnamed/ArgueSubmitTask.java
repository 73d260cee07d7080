/*
 * Sends the argue message on a worker thread and acts on the StatusInfo object in the JSON reply.
 * The progress dialog opened by ArgueSubmitListener is dismissed on every path.
 */
package unnamed;

import android.widget.Toast;

import java.net.URLEncoder;

import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopArgueActivity;

final class ArgueSubmitTask implements Runnable {
   private ArgueSubmitListener parent;

   ArgueSubmitTask(ArgueSubmitListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         final WeShopArgueActivity activity = this.parent.activity;
         String query = WeShopArgueActivity.getOrder(this.parent.activity).actionParam;
         String message = WeShopArgueActivity.getMessageEdit(this.parent.activity).getText().toString();
         // Example: an actionParam of oid=5 and the text "late" give a URL ending in
         // WsOrderArgue.<extension>?oid=5&msg=late, with the common parameters appended after it.
         String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.extension + "?" + query
               + "&msg=" + URLEncoder.encode(message) + UrlConfig.getCommonParams(activity);
         final AddressApiResult status = new AddressApiResult(HttpHelper.fetchJsonCached(activity, url, 0, true, false).getJsonObject("StatusInfo"));
         WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
         if(!status.success) {
            // Toasts have to be shown on the UI thread
            activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
               }
            });
         } else {
            // On success the activity returns result code 60235 to its caller and closes. On
            // failure the screen stays open with the server's message in a toast.
            this.parent.activity.setResult(60235);
            this.parent.activity.finish();
         }
      } catch (Exception e) {
         // Any exception, from reading the fields to parsing the reply, ends here: the dialog is
         // dismissed and a generic error toast is shown on the UI thread.
         e.printStackTrace();
         WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
         final WeShopArgueActivity activity = this.parent.activity;
         activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(activity, R.string.errorstring6, Toast.LENGTH_SHORT).show();
            }
         });
      }
   }
}
