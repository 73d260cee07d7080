/*
 * Click handler for the map's location button; it posts LocationToggleRunnable to the view's
 * handler, which reads the view back through this listener's field.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListMapView;

public final class LocationToggleClickListener implements android.view.View.OnClickListener {

    final CListMapView view;

    public LocationToggleClickListener(final CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View clicked) {
        CListMapView.getHandler(this.view).post(new LocationToggleRunnable(this));
    }
}
