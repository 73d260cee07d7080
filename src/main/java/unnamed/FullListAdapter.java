/*
 * Binds GridItem rows for the full-screen list view, reusing recycled row views. Each ordinary row
 * gets a striped background, a touch highlighter, a click handler that reloads the list for the
 * tapped item's id, an icon loaded through the activity's resource loader and an action button
 * whose form depends on how many actions the item has. A MoreItem row instead shows its title as a
 * tap target that loads more items. The list view, the items and the activity are read back from
 * this adapter by those listeners.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListFullView;

//fill each list item for full screen list view
public final class FullListAdapter extends BaseListAdapter {
    final CListFullView listView;
    /**
     * Holds the same list object passed in, so removals made on that list elsewhere change
     * getCount and getItem.
     */
    ArrayList items;
    private int itemLayoutRes;
    BaseActivity activity;

    FullListAdapter(CListFullView listView, BaseActivity activity, DisplayMode displayMode, ArrayList gridItems)
    {
        super(activity, displayMode, gridItems);
        this.listView = listView;
        items = gridItems;
        itemLayoutRes = R.layout.listitemfull;

        this.activity = activity;
        // The inflater is needed by getItemView for every row that is not a recycled view.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Row ids are just positions, so an id shifts when an earlier row is removed.
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public final View getItemView(final int position, View convertView, ViewGroup parent)
    {
        int layoutRes = itemLayoutRes;
        View itemView;
        // A recycled view keeps the visibility and listeners its previous item left, so the
        // branches below set them explicitly.
        if (convertView == null) {
            itemView = inflater.inflate(layoutRes, parent, false);
        } else {
            itemView = convertView;
        }
        GridItem item = (GridItem) items.get(position);
        // A null entry returns the row view as inflated or recycled, with nothing bound.
        if (item != null) {
            // Odd positions get listcolor1 and even ones listcolor2, e.g. position 3 uses
            // listcolor1; ItemTouchListener4 restores the same colour after a press.
            if (position % 2 == 1)
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor1));
            else
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor2));
            itemView.setOnTouchListener(new ItemTouchListener4(this, position));
            // A MoreItem row clears its icon; its title and retry handler are set only while the
            // list view is not loading, so a row bound during a load keeps its current content.
            if (item instanceof MoreItem) {
                ((ImageView) itemView.findViewById(R.id.listicon)).setImageDrawable(null);
                if (!CListFullView.isLoading(listView)) {
                    TextView moreView = (TextView) itemView.findViewById(R.id.title);
                    moreView.setVisibility(View.VISIBLE);
                    moreView.setText(Html.fromHtml(item.title));
                    itemView.findViewById(R.id.summary).setVisibility(View.GONE);
                    itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
                    itemView.setOnClickListener(new RetryClickListener2(this));
                }
            } else {
                // Tapping an ordinary row reloads the list for this item's id through
                // ItemClickListener5.
                itemView.setClickable(true);
                itemView.setOnClickListener(new ItemClickListener5(this, item));
                itemView.findViewById(R.id.loading).setVisibility(View.GONE);
                ImageView iconView = (ImageView) itemView.findViewById(R.id.listicon);
                // An empty iconUrl clears the image so a recycled row does not keep the previous
                // item's icon.
                if (!item.iconUrl.equals("")) {
                    activity.resourceLoader.loadImage(activity, item.iconUrl, iconView, activity.iconBitmap, 0, 0, null, 0);
                } else {
                    iconView.setImageDrawable(null);
                }
                TextView titleView = (TextView) itemView.findViewById(R.id.title);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(Html.fromHtml(item.title));
                itemView.findViewById(R.id.summary).setVisibility(View.GONE);
                Button actionBtn = (Button) itemView.findViewById(R.id.actionbtn);
                // With two or more actions the button reads >> and opens an action menu; with
                // exactly one it shows that action's title and runs it directly; with none it is
                // hidden.
                if (item.actions.size() > 1) {
                    actionBtn.setVisibility(View.VISIBLE);
                    actionBtn.setText(">>");
                    actionBtn.setOnClickListener(new ActionMenuClickListener(this.activity, item));
                } else if (item.actions.size() == 1) {
                    actionBtn.setVisibility(View.VISIBLE);
                    actionBtn.setText(item.actions.get(0).title);
                    actionBtn.setOnClickListener(new ActionButtonClickListener2(this, item));
                } else {
                    actionBtn.setVisibility(View.GONE);
                }
            }
        }
        return itemView;
    }
}
