/*
 * Grid adapter over the grid's grid items. Each cell is a centered, square image view sized to the
 * grid's item size, filled through the activity's resource loader. Tapping a cell reloads the grid
 * for that item's category.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.MyGridImageView;
import yxad.com.client2779769.view.CListGridView;

public final class GalleryGridAdapter extends BaseAdapter {
    /**
     * Starts as the grid's own list. DataUpdateTask reassigns it for later pages before calling
     * notifyDataSetChanged.
     */
    ArrayList items;
    final CListGridView grid;
    private BaseActivity activity;

    GalleryGridAdapter(CListGridView cllistgrid, BaseActivity baseactivity) {
        grid = cllistgrid;
        items = CListGridView.getGridItems(cllistgrid);
        activity = baseactivity;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        MyGridImageView mygridimageview = null;
        // Only a fresh view is sized and configured. A recycled view keeps its earlier setup and
        // is only rebound below.
        if (view == null) {
            if ((GridItem) items.get(i) == null) {
                return mygridimageview;
            }
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)));
            mygridimageview.setAdjustViewBounds(false);
            mygridimageview.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            mygridimageview = (MyGridImageView) view;
        }
        final GridItem item = (GridItem) items.get(i);
        // The image and listener are rebound on every call, so a recycled cell shows this
        // position's item. Only the item size goes to the URL, and a 0 height goes to the loader.
        activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getItemSize(grid)), mygridimageview, activity.iconBitmap, CListGridView.getItemSize(grid), 0, null, 0);
        mygridimageview.setClickable(true);
        // Each bind creates a listener that captures this position's item.
        mygridimageview.setOnClickListener(new GalleryItemClickListener2(this, item));
        return mygridimageview;
    }
}
