/*
 * Click handler for a close control on the map screen; it finishes the map view's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGMapView;

//close map view
public final class MapCloseClickListener implements View.OnClickListener {
    private CListGMapView mapView;

    public MapCloseClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        mapView.finish();
    }
}
