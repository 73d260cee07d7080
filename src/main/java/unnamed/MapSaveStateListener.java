/*
 * Saves the shared map view's instance state into the given bundle when the host saves its state;
 * the view argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import yxad.com.client2779769.view.CListMapView;

public final class MapSaveStateListener implements FormStateProvider {

    public MapSaveStateListener(final CListMapView view) {
    }

    @Override
    public final void onSaveState(final Bundle state) {
        CListMapView.getMapView().onSaveInstanceState(state);
    }
}
