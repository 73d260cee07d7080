/*
 * Opens the dialer prefilled with the phone number of the card shown by MapCardActivity;
 * MapCardInitTask attaches this listener to the phone row. The DIAL action only fills in the
 * number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import yxad.com.client2779769.MapCardActivity;

final class CallClickListener implements View.OnClickListener {
   private MapCardInitTask task;

   CallClickListener(MapCardInitTask task) {
      this.task = task;
   }

   @Override
   public final void onClick(View view) {
      Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.task.activity).phone);
      Intent intent = new Intent("android.intent.action.DIAL", uri);
      this.task.activity.startActivity(intent);
   }
}
