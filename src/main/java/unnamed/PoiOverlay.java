/*
 * Marker overlay for feed entries on the map. The constructor builds one marker per entry that has
 * both coordinates and keeps a points array parallel to the entries, with null where an entry has
 * no marker. A first tap on a marker places the shared popup over it with the entry's title and
 * records it as the view's selected index. A second tap on the same marker runs the entry's
 * default action or, for action type 16, opens MapCardActivity with the entry's location. A tap on
 * the map itself hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import yxad.com.client2779769.MapCardActivity;
import yxad.com.client2779769.view.CListMapView;

public final class PoiOverlay extends ItemizedOverlay {
    /**
     * The feed entries in their original order; entry indices refer to this list.
     */
    private ArrayList items;

    /**
     * One slot per feed entry, so once any entry is skipped, overlay indices and entry indices no
     * longer line up.
     */
    private GeoPoint[] points;

    private TextView titleView;

    private CListMapView view;

    public PoiOverlay(final CListMapView view, final Drawable marker, final ArrayList items, final MapView mapView) {
        super(marker, mapView);
        this.view = view;
        this.items = items;
        this.points = new GeoPoint[items.size()];

        // only entries with both coordinates get a marker
        for (int i = 0; i < this.points.length; ++i) {
            if (!((FeedItem) items.get(i)).detail.location.latitude.equals("") && !((FeedItem) items.get(i)).detail.location.longitude.equals("")) {
                // Degrees are scaled to the integer microdegrees GeoPoint takes, so 116.404
                // becomes 116404000.
                this.points[i] = new GeoPoint((int) (Double.parseDouble(((FeedItem) items.get(i)).detail.location.latitude) * 1000000.0D), (int) (Double.parseDouble(((FeedItem) items.get(i)).detail.location.longitude) * 1000000.0D));
                // Overlay items are appended in entry order, so overlay index k is the k-th
                // non-null point.
                CListMapView.getOverlayItems(view).add(new OverlayItem(this.points[i], "", ""));
            }
        }

    }

    @Override
    protected final boolean onTap(final int index) {
        // a second tap on the selected marker runs its action, a first tap shows the popup
        if (CListMapView.getSelectedIndex(this.view) == index) {
            // The selected index is an overlay index, so itemIndex converts it to the entry it
            // belongs to.
            FeedItem entry = (FeedItem) this.items.get(itemIndex(CListMapView.getSelectedIndex(this.view)));
            if (entry.actions != null && entry.actions.size() > 0) {
                // The first action is the fallback when none is marked default; the loop keeps the
                // first default it finds.
                ActionItem action = entry.actions.get(0);
                for (int i = 0; i < entry.actions.size(); ++i) {
                    if (entry.actions.get(i).isDefault) {
                        action = entry.actions.get(i);
                        break;
                    }
                }

                if (action != null) {
                    // Clearing the selection makes the next tap on this marker show the popup
                    // again instead of running the action once more.
                    CListMapView.setSelectedIndex(this.view, -1);
                    if (action.actionType == 16) {
                        Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        // The new-task flag lets the start go through whatever context the view
                        // holds as its activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle extras;
                        (extras = new Bundle()).putSerializable("mapitem", entry.detail.location);
                        intent.putExtras(extras);
                        CListMapView.getActivity(this.view).startActivity(intent);
                        // Action type 16 returns here, so it never reaches ActionDispatcher.
                        return true;
                    }
                    ActionDispatcher.runAction(CListMapView.getActivity(this.view), action, null);
                }
                return true;
            }
        } else {
            // The point is read from the overlay item list, which is indexed by overlay index
            // directly.
            GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.view).get(index)).getPoint();
            // The existing popup is moved to the tapped point rather than added again.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            this.titleView = (TextView) CListMapView.getPopupView().findViewById(yxad.com.client2779769.R.id.title);
            // The title comes from the entry, so the overlay index is mapped through itemIndex
            // first.
            this.titleView.setText(((FeedItem) this.items.get(itemIndex(index))).detail.location.title);
            CListMapView.setSelectedIndex(this.view, index);
        }

        // Every marker tap is reported as handled, including a second tap on an entry with no
        // actions, which stays selected.
        return true;
    }

    // Maps an overlay index to the index of the feed entry that has that marker.
    private int itemIndex(final int index) {
        int count = -1;
        for (int i = 0; i < this.points.length; ++i) {
            // The count rises only on non-null points, so this returns the entry that holds the
            // index-th marker; with points A, null, B and index 1, it returns 2.
            if (this.points[i] != null && ++count == index) {
                return i;
            }
        }
        // With no match the overlay index is returned unchanged.
        return index;
    }

    @Override
    public final boolean onTap(final GeoPoint point, final MapView mapView) {
        // A tap anywhere on the map hides the popup before the base class handles the tap, which
        // may then report a marker hit through onTap(int).
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(point, mapView);
    }
}
