/*
 * Click handler that shows the add-address view's progress dialog and then starts a new thread
 * that runs an AddressCityLoader built from this listener, so the loading work runs off the UI
 * thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener
  implements View.OnClickListener
{
  public AddressAddClickListener(final WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.addView = paramWeShopReceiverAddressAddView;
  }

  final WeShopReceiverAddressAddView addView;

  public final void onClick(View paramView)
  {
	this.addView.progressDialog.show();
    new Thread(new AddressCityLoader(this)).start();
  }
}
