/*
 * Runs on the address form's handler and shows the message from a city list reply whose status was
 * not successful, using the form's activity.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopReceiverAddressAddView;

final class AddressCityUpdater
  implements Runnable
{
  private CityListInfo cityList;
  private AddressCityLoader task;

  AddressCityUpdater(AddressCityLoader loader, CityListInfo cityListInfo)
  {
	  this.task = loader;
	  this.cityList = cityListInfo;
  }

  @Override
  public final void run()
  {
	  WeShopReceiverAddressAddView.showError(this.task.owner.addView, WeShopReceiverAddressAddView.getActivity(this.task.owner.addView), this.cityList.status.message);
  }
}
