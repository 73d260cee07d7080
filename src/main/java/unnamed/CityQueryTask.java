/*
 * Background work behind a city pick: fetches the child cities of the tapped entry's code and
 * picks the outcome. A failed status or a success with no children shows a dialog on the UI
 * thread; a success with children opens the next picker level through startActivityForResult,
 * carrying the child list with the chosen ancestors in front. The shared chosen-cities list is
 * pushed and popped around the launch, so it is left as it was found.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopSelectCityView;

final class CityQueryTask implements Runnable {
    private CityItemClickListener clickListener;

    CityQueryTask(CityItemClickListener paramCityItemClickListener) {
        this.clickListener = paramCityItemClickListener;
    }

    /**
     * Runs on the thread started by CityItemClickListener, so the network fetch stays off the UI
     * thread.
     */
    public final void run() {
        try {
            final CityListInfo localcityListInfo = ApiClient.fetchCityList(WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView), ((CityEntry)this.clickListener.adapter.cities.get(this.clickListener.position)).code);
            // A failed status shows the server's message. Success with no children shows a fixed
            // error string. The dialogs are shown on the UI thread.
            if (!localcityListInfo.status.success) {
                WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(localcityListInfo.status.message).setNeutralButton(R.string.close, new CloseDialogListener2(CityQueryTask.this)).show();
                    }
                });
            } else if (localcityListInfo.hasChildren) {
                // Example: with chosen cities [A] and tapped city B over children [c1, c2], the
                // list becomes [A, B], the next screen gets rows [A, B, c1, c2], level L+1 and a
                // copy [A, B], and the list returns to [A].
                WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(this.clickListener.adapter.cities.get(this.clickListener.position));
                Intent localIntent = new Intent(WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView), BaseActivity.class);
                Bundle localBundle = new Bundle();
                localcityListInfo.cities.addAll(0, WeShopSelectCityView.getPreCities(this.clickListener.adapter.cityView));
                localBundle.putSerializable("cityListInfo", localcityListInfo);
                localBundle.putInt("level", WeShopSelectCityView.getLevel(this.clickListener.adapter.cityView) + 1);
                // A clone is stored so the pop on the next line does not change the list handed to
                // the next screen.
                localBundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
                WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
                localIntent.putExtras(localBundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200005;
                localIntent.putExtra("ActionItem", actionItem);
                // Results from the next level come back to this activity under request code 60234.
                WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).startActivityForResult(localIntent, 60234);
            } else {
                WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.shoperror6).setNeutralButton(R.string.close, new ErrorDialogListener(CityQueryTask.this)).show();
                    }
                });
            }
            WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
        } catch (Exception e) {
            // Any exception, such as a failed fetch, dismisses the loading dialog and shows a
            // generic error whose close button only dismisses it.
            WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
            e.printStackTrace();
            WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.errorstring6).setNeutralButton(R.string.close, null).show();
                }
            });
        }
    }
}
