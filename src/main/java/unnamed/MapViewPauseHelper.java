/*
 * Pauses the map view returned by CListMapView's static getMapView; the constructor argument is
 * ignored.
 */
package unnamed;

import yxad.com.client2779769.view.CListMapView;

public class MapViewPauseHelper {
	public MapViewPauseHelper(CListMapView mapview) {
    }
	public void pauseMap(){
		CListMapView.getMapView().onPause();
	}
}
