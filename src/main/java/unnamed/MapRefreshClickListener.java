/*
 * Click handler that asks the map view's popup helper to refresh the popup; it holds no state
 * beyond the map view.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGMapView;

//refresh map display
public final class MapRefreshClickListener implements View.OnClickListener {
    private CListGMapView mapView;

    public MapRefreshClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        mapView.popupHelper.refresh();
    }
}
