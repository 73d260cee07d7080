/*
 * Shows the addresserror string resource as an error on the address form, which it reaches through
 * AddressErrorPoster, AddressCityLoader and that loader's click listener.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopReceiverAddressAddView;

final class AddressErrorUpdater
  implements Runnable
{
  private AddressErrorPoster task;

  AddressErrorUpdater(AddressErrorPoster poster)
  {
	  this.task = poster;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(this.task.task.owner.addView, WeShopReceiverAddressAddView.getActivity(this.task.task.owner.addView), this.task.task.owner.addView.getResources().getString(R.string.addresserror));
  }
}
