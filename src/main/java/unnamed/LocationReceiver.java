/*
 * Receives location fixes from the location client and moves the map to them. Each fix's latitude,
 * longitude, radius and direction are copied into the view's location data, pushed to the location
 * overlay, and the map is redrawn before the controller animates to the new point.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import yxad.com.client2779769.view.CListMapView;

public final class LocationReceiver implements BDLocationListener {

    private CListMapView view;

    public LocationReceiver(final CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onReceiveLocation(final BDLocation location) {
        // A null fix is ignored and the map stays where it is.
        if (location != null) {
            CListMapView.getLocationData(this.view).latitude = location.getLatitude();
            CListMapView.getLocationData(this.view).longitude = location.getLongitude();
            CListMapView.getLocationData(this.view).accuracy = location.getRadius();
            CListMapView.getLocationData(this.view).direction = location.getDerect();
            CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
            CListMapView.getMapView().refresh();
            // GeoPoint takes integer microdegrees, so 31.2304 degrees becomes 31230400; the cast
            // truncates anything finer.
            CListMapView.getMapController(this.view).animateTo(new GeoPoint((int) (CListMapView.getLocationData(this.view).latitude * 1000000.0D), (int) (CListMapView.getLocationData(this.view).longitude * 1000000.0D)), CListMapView.getHandler(this.view).obtainMessage(1));
        }
    }

    /**
     * POI results are not used.
     */
    @Override
    public final void onReceivePoi(final BDLocation location) {
    }
}
