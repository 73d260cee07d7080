/*
 * Posted when the city list has no children; all it does is post AddressErrorUpdater onto the same
 * form handler.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopReceiverAddressAddView;

final class AddressErrorPoster
  implements Runnable
{
  final AddressCityLoader task;

  AddressErrorPoster(AddressCityLoader loader)
  {
	  this.task = loader;
  }

  @Override
  public final void run()
  {
	  WeShopReceiverAddressAddView.getHandler(this.task.owner.addView).post(new AddressErrorUpdater(this));
  }
}
