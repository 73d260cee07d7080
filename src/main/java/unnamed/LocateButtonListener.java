/*
 * Handles the map's locate button by posting a LocateRunnable to the map view's handler, which
 * toggles location tracking.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGMapView;

//locate button click listener for google map
public final class LocateButtonListener implements View.OnClickListener {
    final CListGMapView mapView;

    public LocateButtonListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        mapView.handler.post(new LocateRunnable(this));
    }
}
