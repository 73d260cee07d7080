/*
 * Label strip adapter for a CListGridImgTxtView. Each ActionItem becomes a labelitem row whose
 * LabelViewHolder is cached in the view tag. The row is colored by whether it sits at the owner's
 * selected index and gets an up or down arrow by arrowType. It is wired to LabelClickListener,
 * which selects the item on the owner and reloads it.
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
import yxad.com.client2779769.view.CListGridImgTxtView;

public final class LabelListAdapter extends BaseAdapter {
    /**
     * Package-visible so LabelClickListener can reach the owner.
     */
    final CListGridImgTxtView owner;
    private ArrayList items;
    private LayoutInflater inflater;

    public LabelListAdapter(CListGridImgTxtView labellist, ArrayList arraylist) {
        this.owner = labellist;
        items = arraylist;
        // The inflater comes from the owner's activity.
        inflater = (LayoutInflater) CListGridImgTxtView.getActivity(labellist).getSystemService("layout_inflater");
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        ActionItem actionitem = (ActionItem) items.get(i);
        if (actionitem != null) {
            LabelViewHolder labelviewholder;
            // A view without a tag was not built by this adapter, so it is inflated anew.
            if (view == null || view.getTag() == null) {
                labelviewholder = new LabelViewHolder();
                view = inflater.inflate(R.layout.labelitem, null);
                labelviewholder.text = (TextView) view.findViewById(R.id.text);
                labelviewholder.arrow = (ImageView) view.findViewById(R.id.arrow);
                view.setTag(labelviewholder);
            } else {
                labelviewholder = (LabelViewHolder) view.getTag();
            }
            // Both color branches run because a recycled row keeps its last color.
            if (CListGridImgTxtView.getSelectedIndex(owner) == i) {
                labelviewholder.text.setTextColor(owner.getResources().getColor(R.color.CustomListColor3));
            } else {
                labelviewholder.text.setTextColor(owner.getResources().getColor(R.color.CustomListColor2));
            }
            // 10 shows the up arrow and 11 the down arrow. Other values leave the arrow image
            // untouched.
            if (actionitem.arrowType == 10) {
                labelviewholder.arrow.setImageResource(R.drawable.arrow_label_up);
            } else if (actionitem.arrowType == 11) {
                labelviewholder.arrow.setImageResource(R.drawable.arrow_label_down);
            }
            labelviewholder.text.setText(actionitem.title);
            labelviewholder.text.setOnClickListener(new LabelClickListener(this, actionitem));
        }
        // A null item returns the incoming view unchanged, which may be null.
        return view;
    }
}
