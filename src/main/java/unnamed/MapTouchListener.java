/*
 * Hides the map view's popup on every touch event and returns false, so the touched view still
 * gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.CListGMapView;

//close map popup view
public final class MapTouchListener implements View.OnTouchListener {
    private CListGMapView mapView;

    public MapTouchListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        mapView.popupHelper.hide();
        return false;
    }
}
