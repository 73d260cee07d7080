/*
 * Handles the result of the city picker that AddressCityLoader launches. For request 60234 with
 * result 10000 it reads the picked CityEntry list from the preCity extra and fills the address
 * form level by level. Entry 0 sets the province name and id, entry 1 the city and entry 2 the
 * district. A shorter list leaves the deeper levels as they were, and an empty or null list
 * changes no field.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopReceiverAddressAddView;

public final class CityResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView view;

  public CityResultListener(WeShopReceiverAddressAddView addView)
  {
	  this.view = addView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10000))
    {
    	// The stored list is replaced even when the extra is null, so the view keeps only the
    	// latest result.
    	WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
      if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
      {
    	  WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityEntry)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
    	  WeShopReceiverAddressAddView.getAddress(this.view).provinceId = ((CityEntry)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
        if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
        {
        	WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityEntry)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
        	WeShopReceiverAddressAddView.getAddress(this.view).cityId = ((CityEntry)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
          if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
          {
        	  WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityEntry)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
        	  WeShopReceiverAddressAddView.getAddress(this.view).districtId = ((CityEntry)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
          }
        }
      }
    }
  }
}
