/*
 * On destroy, stops the location client when one exists, then destroys the shared map view so its
 * resources are released.
 */
package unnamed;

import yxad.com.client2779769.view.CListMapView;

public final class MapDestroyListener implements DestroyListener {

    private CListMapView view;

    public MapDestroyListener(final CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onDestroy() {
        if (CListMapView.getLocationClient(this.view) != null) {
            CListMapView.getLocationClient(this.view).stop();
        }

        CListMapView.getMapView().destroy();
    }
}
