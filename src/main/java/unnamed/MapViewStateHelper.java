/*
 * Restores saved instance state into the map view returned by CListMapView's static getMapView;
 * the constructor argument is not stored.
 */
package unnamed;

import android.os.Bundle;

import yxad.com.client2779769.view.CListMapView;

public class MapViewStateHelper {
	public MapViewStateHelper(CListMapView mapview) {
    }
	public void restoreMapState(Bundle savedInstanceState){
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
