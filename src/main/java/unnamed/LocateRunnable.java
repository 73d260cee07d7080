/*
 * Toggles my-location mode on the Google map. While locating, a tap turns the location layer and
 * compass off and shows the off icon; otherwise it turns them on, shows the on icon and either
 * opens the system location settings or centres the camera on the last known location.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGMapView;

//run locate task
final class LocateRunnable implements Runnable {
    private LocateButtonListener owner;

    LocateRunnable(LocateButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (CListGMapView.isLocating(owner.mapView)) {
            CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.map_icon_location_off);
            CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setLocating(owner.mapView, false);
        }
        else {
            CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.map_icon_location_on);
            CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocating(owner.mapView, true);
            // If location is off the user is sent to the system settings and the camera does not
            // move; the locating flag stays true either way.
            if (!CListGMapView.isLocationEnabled(owner.mapView)) {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.mapView.startActivity(myIntent);
            } else if (CListGMapView.getApiClient(owner.mapView) != null && CListGMapView.getApiClient(owner.mapView).isConnected()) {
                    // The camera centres on the API client's last location at zoom 14, and only
                    // when the client exists and is connected.
                    CListGMapView.getMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getApiClient(owner.mapView).getLastLocation().getLatitude(), CListGMapView.getApiClient(owner.mapView).getLastLocation().getLongitude()), 14.0F));
            }
        }

    }
}
