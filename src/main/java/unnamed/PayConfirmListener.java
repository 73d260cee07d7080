/*
 * Runs once payment is confirmed. It sets result code 1 on the pay activity and launches
 * BaseActivity with a new ActionItem of type 200003, buyok false and the pay activity's toUID. It
 * requests code 60234 and then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.WeShopPayActivity;

final class PayConfirmListener implements DialogInterface.OnClickListener {
   private PayClickListener parent;

   PayConfirmListener(PayClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.parent.activity.setResult(1);
      Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
      ActionItem item = new ActionItem();
      item.actionType = 200003;
      intent.putExtra("buyok", false);
      intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
      intent.putExtra("ActionItem", item);
      this.parent.activity.startActivityForResult(intent, 60234);
      this.parent.activity.finish();
   }
}
