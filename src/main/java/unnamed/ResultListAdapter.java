/*
 * List adapter that shows grid items as rows of the list view. A GridHeader row shows its title as
 * a tappable load-more row while no load is running; any other row shows an optional icon and
 * title and an action button whose form depends on how many actions the item has. Each bound row
 * gets new touch and click listeners that are handed this adapter and read its listView, activity
 * and items fields. ShowResultRunnable reassigns items and notifies the adapter when a later page
 * arrives.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.CListView;

public final class ResultListAdapter extends BaseListAdapter {

    /**
     * Package-visible and reassigned by ShowResultRunnable, so getCount and getItemView read
     * whichever list was set last.
     */
    ArrayList items;

    BaseActivity activity;

    final CListView listView;

    private int layoutRes;

    private LayoutInflater inflater;

    ResultListAdapter(final CListView listView, final BaseActivity activity, final DisplayMode mode, final ArrayList items) {
        super(activity, mode, items);
        this.listView = listView;
        this.items = items;
        // Every row, header or not, uses the same list item layout.
        this.layoutRes = yxad.com.client2779769.R.layout.listitem;
        this.activity = activity;
        // The layout inflater is fetched once by its system service name and reused for every new
        // row.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id, so ids shift when rows are removed.
        return (long) position;
    }

    @Override
    public final View getItemView(final int position, View convertView, final ViewGroup parent) {
        int layout = this.layoutRes;
        // Recycled views come back with a previous item's visibility and listeners, which is why
        // the branches below set them again.
        if (convertView == null) {
            convertView = this.inflater.inflate(layout, parent, false);
        }

        GridItem item;
        // A null entry leaves the row as inflated or recycled, with no listeners or background
        // set.
        if ((item = (GridItem) this.items.get(position)) != null) {
            // A new touch listener and the normal background are set on every bind, which also
            // undoes a pressed color left on a recycled view.
            convertView.setOnTouchListener(new ResultItemTouchListener(this));
            convertView.setBackgroundColor(convertView.getResources().getColor(yxad.com.client2779769.R.color.listcolor1));
            TextView titleView;
            ImageView iconView;
            Button actionButton;
            if (item instanceof GridHeader) {
                // header row acts as a "load more" entry while no load is running
                if (!CListView.isLoading(this.listView)) {
                    // The title is made visible again because ExpandClickListener hides it when
                    // the header is tapped.
                    titleView = (TextView) convertView.findViewById(yxad.com.client2779769.R.id.title);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(Html.fromHtml(item.title));
                    // Title rows keep at least two lines so their height stays steady.
                    titleView.setMinLines(2);
                    convertView.findViewById(yxad.com.client2779769.R.id.summary).setVisibility(View.GONE);
                    convertView.findViewById(yxad.com.client2779769.R.id.actionitems).setVisibility(View.GONE);
                    // Tapping the header hides its text and starts the refresh task for the next
                    // page, appended to the current rows.
                    convertView.setOnClickListener(new ExpandClickListener(this));
                }
            } else {
                convertView.setClickable(true);
                // Tapping a row reloads the list from page 1, filtered by this item's id.
                convertView.setOnClickListener(new ItemSelectClickListener(this, item));
                iconView = (ImageView) convertView.findViewById(yxad.com.client2779769.R.id.listicon);
                // An empty icon URL hides the icon; otherwise the image is loaded at 60 by 60
                // through the activity's resource loader, with the activity's iconBitmap passed
                // along.
                if (!item.iconUrl.equals("")) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setMinimumWidth(60);
                    iconView.setMinimumHeight(60);
                    this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.iconUrl, 0, 0), iconView, this.activity.iconBitmap, 60, 60, null, 0);
                } else {
                    iconView.setVisibility(View.GONE);
                }

                titleView = (TextView) convertView.findViewById(yxad.com.client2779769.R.id.title);
                // An empty title hides the title view, so rows without one take less room.
                if (!item.title.equals("")) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(Html.fromHtml(item.title));
                    titleView.setMinLines(2);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                // Grid rows never show a summary.
                convertView.findViewById(yxad.com.client2779769.R.id.summary).setVisibility(View.GONE);
                actionButton = (Button) convertView.findViewById(yxad.com.client2779769.R.id.actionbtn);
                // Several actions give a ">>" button that opens a menu of them, exactly one gives
                // a button titled after that action which runs it directly, and none hides the
                // button.
                if (item.actions.size() > 1) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(">>");
                    actionButton.setOnClickListener(new ActionMenuClickListener(this.activity, item));
                } else if (item.actions.size() == 1) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(item.actions.get(0).title);
                    actionButton.setOnClickListener(new ResultActionClickListener(this, item));
                } else {
                    actionButton.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
