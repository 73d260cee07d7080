/*
 * A view holder that caches one logistic row's name, phone and address text views and its
 * container layout.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.view.WeShopLogisticView;

public final class LogisticHolder
{
  TextView nameText;
  TextView phoneText;
  TextView addressText;
  RelativeLayout container;

  LogisticHolder(WeShopLogisticView logisticView)
  {
  }
}
