/*
 * Supplies the popup for a map marker by filling one view, inflated once in the constructor, with
 * the marker's title in white; because getInfoWindow returns a view, that view replaces the map's
 * default window.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGMapView;

//adapter for map popup window
public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * The same view is reused for every marker, so each call overwrites the previous title.
     */
    private final View popView;

    public MarkerInfoWindowAdapter(CListGMapView mapView) {
        popView = mapView.getLayoutInflater().inflate(R.layout.map_popview, null);
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        View view = popView;
        String title = marker.getTitle();
        TextView titleUi = (TextView) view.findViewById(R.id.title);
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            // Colour -1 is 0xFFFFFFFF, opaque white, applied over the whole title.
            titleText.setSpan(new ForegroundColorSpan(-1), 0, titleText.length(), 0);
            titleUi.setText(titleText);
        } else {
            // A marker without a title shows empty text instead of the last marker's title.
            titleUi.setText("");
        }
        return popView;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }
}
