/*
 * Fetches the city list for the address form and branches on the reply: a failed status posts the
 * server message through the form's handler, a success with children opens a picker activity for a
 * result, and a success without children posts an address error. The form's progress dialog is
 * dismissed on every path, including when an exception is thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopReceiverAddressAddView;

final class AddressCityLoader
  implements Runnable
{
  final AddressAddClickListener owner;

  AddressCityLoader(AddressAddClickListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      CityListInfo cityList = ApiClient.fetchCityList(WeShopReceiverAddressAddView.getActivity(this.owner.addView), 1);
      if (!cityList.status.success)
      {
        WeShopReceiverAddressAddView.getHandler(this.owner.addView).post(new AddressCityUpdater(this, cityList));
      }
      else if (cityList.hasChildren)
      {
        Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.addView), BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityListInfo", cityList);
        bundle.putInt("level", 0);
        intent.putExtras(bundle);
        ActionItem action = new ActionItem();
        action.actionType = 200005;
        intent.putExtra("ActionItem", action);
        // CityResultListener checks for this request code 60234 before it reads the picked cities.
        WeShopReceiverAddressAddView.getActivity(this.owner.addView).startActivityForResult(intent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getHandler(this.owner.addView).post(new AddressErrorPoster(this));
      }
      this.owner.addView.progressDialog.dismiss();
    }
    catch (Exception e)
    {
      this.owner.addView.progressDialog.dismiss();
      e.printStackTrace();
    }
  }
}
