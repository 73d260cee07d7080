package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGridView;

/**
 * Adapter for the label strip of a CListGridView, using the same row layout, colours and arrows as
 * the other label adapter.
 */
public final class LabelAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;
    final CListGridView owner;

    public LabelAdapter(CListGridView cllistgrid, ArrayList arraylist) {
        owner = cllistgrid;
        items = arraylist;
        inflater = (LayoutInflater) CListGridView.getActivity(cllistgrid).getSystemService("layout_inflater");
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
        // A null item returns the convertView exactly as passed in.
        ActionItem actionitem = (ActionItem) items.get(i);
        if (actionitem != null) {
            LabelViewHolder2 labelviewholder2;
            View view1;
            // A view without a holder tag gets a fresh layout, so the cast on the reuse branch
            // only sees views tagged here.
            if (view == null || view.getTag() == null) {
                labelviewholder2 = new LabelViewHolder2(this);
                view1 = inflater.inflate(R.layout.labelitem, null);
                labelviewholder2.text = (TextView) view1.findViewById(R.id.text);
                labelviewholder2.arrow = (ImageView) view1.findViewById(R.id.arrow);
                view1.setTag(labelviewholder2);
            } else {
                labelviewholder2 = (LabelViewHolder2) view.getTag();
                view1 = view;
            }
            // Highlight follows the owner's selected index by position.
            if (CListGridView.getSelectedIndex(owner) == i) {
                labelviewholder2.text.setTextColor(owner.getResources().getColor(R.color.CustomListColor3));
            } else {
                labelviewholder2.text.setTextColor(owner.getResources().getColor(R.color.CustomListColor2));
            }
            // Only 10 and 11 set an arrow. Other values keep the recycled row's previous image.
            if (actionitem.arrowType == 10) {
                labelviewholder2.arrow.setImageResource(R.drawable.arrow_label_up);
            } else if (actionitem.arrowType == 11) {
                labelviewholder2.arrow.setImageResource(R.drawable.arrow_label_down);
            }
            labelviewholder2.text.setText(actionitem.title);
            // The listener is rebuilt per bind so the click reports this row's item.
            labelviewholder2.text.setOnClickListener(new GridItemClickListener4(this, actionitem));
            return view1;
        } else {
            return view;
        }
    }
}
