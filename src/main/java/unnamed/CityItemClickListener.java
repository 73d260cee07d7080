/*
 * Handles a tap on one city-picker row. Rows at or past the current level pick a city: below level
 * 2 the pick starts CityQueryTask on a new thread to load the next level, otherwise the city joins
 * the shared chosen-cities list and goes back as the activity result. Rows 0 and 1 below the level
 * close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import yxad.com.client2779769.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter paramCityListAdapter, int paramInt) {
        this.adapter = paramCityListAdapter;
        this.position = paramInt;
    }

    public final void onClick(View paramView) {
        WeShopSelectCityView.getLoadingDialog(this.adapter.cityView).show();
        // Example: at level 2, a tap on row 3 reaches the result branch, while rows 0 and 1 fall
        // to the closing branches below.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView)) {
            if (WeShopSelectCityView.getLevel(this.adapter.cityView) < 2) {
                new Thread(new CityQueryTask(this)).start();
            }
            else {
                WeShopSelectCityView.getPreCities(adapter.cityView).add(this.adapter.cities.get(position));
                Intent localIntent = new Intent();
                Bundle localBundle = new Bundle();
                localBundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.cityView));
                localIntent.putExtras(localBundle);
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, localIntent);
                WeShopSelectCityView.getActivity(adapter.cityView).finish();
            }
        }
        else if (this.position != 1) {
            // Only at level 2 does row 0 report result code 10001; other rows below the level,
            // such as row 2 at level 3, do nothing.
            if (this.position == 0) {
                if (WeShopSelectCityView.getLevel(this.adapter.cityView) == 2) {
                    WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
                }
                WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
            }
        }
        else {
            WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
        }
        // Runs on every path right after the branch, so for the threaded query it does not wait
        // for the request to end.
        WeShopSelectCityView.getLoadingDialog(this.adapter.cityView).dismiss();
    }
}
