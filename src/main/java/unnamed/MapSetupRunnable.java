/*
 * Sets up the map for the view's result. It centres on the first feed entry at zoom level 14,
 * enables clicks and the built-in zoom controls, builds a PoiOverlay of markers from the feed
 * items and attaches it, then adds a hidden popup view that PoiOverlay later moves over a tapped
 * marker. The result must hold at least one feed entry with parseable coordinates for the centring
 * to work.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import yxad.com.client2779769.view.CListMapView;

public final class MapSetupRunnable implements Runnable {

    private CListMapView view;

    public MapSetupRunnable(final CListMapView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // centre on the first entry; coordinates are stored as degree strings
        GeoPoint center = new GeoPoint((int) (Double.parseDouble(CListMapView.getInfo(this.view).feedItems.get(0).detail.location.latitude) * 1000000.0D), (int) (Double.parseDouble(CListMapView.getInfo(this.view).feedItems.get(0).detail.location.longitude) * 1000000.0D));
        CListMapView.getMapController(this.view).setZoom(14);
        CListMapView.getMapController(this.view).setCenter(center);
        CListMapView.getMapController(this.view).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable marker = this.view.getResources().getDrawable(yxad.com.client2779769.R.drawable.map_mark);
        // The marker gets bounds of its intrinsic size, for example 0, 0, 32, 48 for a 32 by 48
        // image; a drawable with empty bounds draws nothing.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        // The overlay is stored on the view so its tap handling and the overlay item list share
        // one state.
        CListMapView.setOverlay(this.view, new PoiOverlay(this.view, marker, CListMapView.getInfo(this.view).feedItems, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.view));
        // PoiOverlay's constructor fills the view's overlay item list, so the items can only be
        // added after the overlay has been built.
        CListMapView.getOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
        CListMapView.getMapView().refresh();
        // The popup is inflated without a parent and shared through the view for every marker.
        CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(yxad.com.client2779769.R.layout.map_popview, null));
        // The popup is added once with no anchor point; PoiOverlay.onTap later moves it to a
        // tapped marker through updateViewLayout.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
