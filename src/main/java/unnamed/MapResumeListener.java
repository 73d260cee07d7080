/*
 * Forwards the host's resume event to the shared map view; the view argument is not kept.
 */
package unnamed;

import yxad.com.client2779769.view.CListMapView;

public final class MapResumeListener implements ActionListener {

    public MapResumeListener(final CListMapView view) {
    }

    @Override
    public final void onResume() {
        CListMapView.getMapView().onResume();
    }
}
