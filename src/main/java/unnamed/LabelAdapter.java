/*
 * Builds label rows from ActionItems for one of two owners. The constructor used decides which
 * owner is set, and getView branches on gallery to pick the owner's selection and click handling.
 * Each row inflates once, caches a LabelViewHolder in its tag and is rebound on reuse. A grid
 * label tap goes to LabelActionClickListener, and a gallery label tap goes to LabelClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGalleryView;
import yxad.com.client2779769.view.CListGridView;

/**
 * Adapter for the label strip of a CListGridView (grid set) or of a CListGalleryView (gallery
 * set). Both use the labelitem row and draw the label at the owner's selected index in the
 * highlight color.
 */
public final class LabelAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Exactly one of grid and gallery is non-null, set by the constructor used. Both are
     * package-visible so click listeners can reach the owner.
     */
    final CListGridView grid;
    final CListGalleryView gallery;

    public LabelAdapter(CListGridView cllistgrid, ArrayList arraylist) {
        grid = cllistgrid;
        gallery = null;
        items = arraylist;
        // The inflater comes from the owner's activity.
        inflater = (LayoutInflater) CListGridView.getActivity(cllistgrid).getSystemService("layout_inflater");
    }

    public LabelAdapter(CListGalleryView gallery, ArrayList items) {
        super();
        this.grid = null;
        this.gallery = gallery;
        this.items = items;
        this.inflater = ((LayoutInflater) CListGalleryView.getActivity(this.gallery).getSystemService("layout_inflater"));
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

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A non-null gallery means the gallery constructor ran. Otherwise grid is used.
        if (this.gallery != null) {
            return getGalleryView(i, view);
        }
        ActionItem actionitem = (ActionItem) items.get(i);
        if (actionitem != null) {
            LabelViewHolder labelviewholder2;
            View view1;
            // A view without a tag was not built here, so it is inflated anew rather than cast.
            if (view == null || view.getTag() == null) {
                labelviewholder2 = new LabelViewHolder();
                view1 = inflater.inflate(R.layout.labelitem, null);
                labelviewholder2.text = (TextView) view1.findViewById(R.id.text);
                labelviewholder2.arrow = (ImageView) view1.findViewById(R.id.arrow);
                view1.setTag(labelviewholder2);
            } else {
                labelviewholder2 = (LabelViewHolder) view.getTag();
                view1 = view;
            }
            // Both color branches run because a recycled row keeps whatever color it last had.
            if (CListGridView.getSelectedIndex(grid) == i) {
                labelviewholder2.text.setTextColor(grid.getResources().getColor(R.color.CustomListColor3));
            } else {
                labelviewholder2.text.setTextColor(grid.getResources().getColor(R.color.CustomListColor2));
            }
            // arrowType 10 shows the up arrow and 11 the down arrow. Any other value leaves the
            // arrow image unchanged.
            if (actionitem.arrowType == 10) {
                labelviewholder2.arrow.setImageResource(R.drawable.arrow_label_up);
            } else if (actionitem.arrowType == 11) {
                labelviewholder2.arrow.setImageResource(R.drawable.arrow_label_down);
            }
            labelviewholder2.text.setText(actionitem.title);
            labelviewholder2.text.setOnClickListener(new LabelActionClickListener(this, actionitem));
            return view1;
        } else {
            // A null item returns the incoming view untouched, which may be null.
            return view;
        }
    }

    /** The gallery's label row. */
    private View getGalleryView(int position, View convertView) {
      LabelViewHolder holder;
      View view = convertView;
      ActionItem actionItem=(ActionItem) items.get(position);
      // A null item gives back the recycled view as is, possibly null.
      if(actionItem == null) {
         return view;
      }

      // Same reuse rule as the grid path: only a tagged view is treated as a built row.
      if (view == null || view.getTag() == null) {
         holder = new LabelViewHolder();
         view = inflater.inflate(R.layout.labelitem, null);
         holder.text = ((TextView) view.findViewById(R.id.text));
         holder.arrow = ((ImageView) view.findViewById(R.id.arrow));
         view.setTag(holder);
      } else {
         holder = (LabelViewHolder) view.getTag();
      }


      // The gallery's selection index decides the color. Both branches set one because rows are
      // recycled.
      if(CListGalleryView.getSelectedIndex(this.gallery) == position) 
         holder.text.setTextColor(gallery.getResources().getColor(R.color.CustomListColor3));
      else
         holder.text.setTextColor(gallery.getResources().getColor(R.color.CustomListColor2));


      // Same arrow rule: 10 up, 11 down, otherwise unchanged.
      if(actionItem.arrowType == 10)
         holder.arrow.setImageResource(R.drawable.arrow_label_up);
      else if(actionItem.arrowType == 11)
         holder.arrow.setImageResource(R.drawable.arrow_label_down);

      holder.text.setText(actionItem.title);

      // The gallery constructor of LabelClickListener stores this action as the gallery's
      // selection and then reloads the gallery.
      holder.text.setOnClickListener(new LabelClickListener(this, actionItem));

      return view;
    }
}
