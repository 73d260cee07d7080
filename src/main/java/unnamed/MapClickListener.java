/*
 * Hides the map view's popup through its popup helper whenever the map reports a click, whatever
 * the clicked position.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import yxad.com.client2779769.view.CListGMapView;

//close map popup view
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    private CListGMapView mapView;

    public MapClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        mapView.popupHelper.hide();
    }
}
