/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client when needed, configures it, requests a fix and enables the compass; turning off stops the
 * client and disables the compass. The button image is switched to match.
 */
package unnamed;

import yxad.com.client2779769.view.CListMapView;

final class LocationToggleRunnable implements Runnable {

    private LocationToggleClickListener holder;

    LocationToggleRunnable(final LocationToggleClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The flag is flipped first, so the check below reads the new state.
        CListMapView.setLocating(this.holder.view, !CListMapView.isLocating(this.holder.view));
        if (CListMapView.isLocating(this.holder.view)) {
            // The isStarted checks keep start and stop from being called on a client already in
            // that state.
            if (!CListMapView.getLocationClient(this.holder.view).isStarted()) {
                CListMapView.getLocationClient(this.holder.view).start();
            }

            // Configuration runs on every switch-on, before the fix is requested.
            CListMapView.configureLocation(this.holder.view);
            CListMapView.getLocationClient(this.holder.view).requestLocation();
            CListMapView.getLocationOverlay(this.holder.view).enableCompass();
            CListMapView.getLocationButton(this.holder.view).setBackgroundResource(yxad.com.client2779769.R.drawable.map_icon_location_on);
        } else {
            if (CListMapView.getLocationClient(this.holder.view).isStarted()) {
                CListMapView.getLocationClient(this.holder.view).stop();
            }

            CListMapView.getLocationOverlay(this.holder.view).disableCompass();
            CListMapView.getLocationButton(this.holder.view).setBackgroundResource(yxad.com.client2779769.R.drawable.map_icon_location_off);
        }
    }
}
