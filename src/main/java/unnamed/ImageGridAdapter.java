/*
 * Grid adapter over the grid's feed items. Each cell is a square image view sized to the grid's
 * item size and filled through the activity's resource loader. Tapping a cell hands its feed item
 * to ContentClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.MyGridImageView;
import yxad.com.client2779769.view.CListGridView;

public final class ImageGridAdapter extends BaseAdapter {
    /**
     * DataUpdateTask reassigns this for pages after the first.
     */
    ArrayList items;
    private CListGridView grid;
    BaseActivity activity;

    ImageGridAdapter(CListGridView cllistgrid, BaseActivity baseactivity) {
        grid = cllistgrid;
        items = CListGridView.getFeedItems(cllistgrid);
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
        FeedItem feeditem = (FeedItem) items.get(i);
        // Only new views get layout params. A null item with no recycled view returns null.
        if (view == null) {
            if (feeditem == null) {
                return mygridimageview;
            }
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)));
            mygridimageview.setAdjustViewBounds(false);
        } else {
            mygridimageview = (MyGridImageView) view;
        }
        // Unlike GalleryGridAdapter, the item size goes in as both width and height to the URL and
        // to the loader, and the scale type stays at its default.
        activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, feeditem.image, CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)), mygridimageview, activity.iconBitmap, CListGridView.getItemSize(grid), CListGridView.getItemSize(grid), null, 0);
        mygridimageview.setClickable(true);
        mygridimageview.setOnClickListener(new ContentClickListener(activity, feeditem));
        return mygridimageview;
    }
}
