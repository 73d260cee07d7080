/*
 * List adapter that shows ActionItem titles as label rows in a CListView. Each row is inflated
 * once and then reused through a LabelViewHolder kept in its tag. The text color marks the
 * selected position, and the arrow image follows the item's arrowType. A click on the text goes
 * through ItemClickListener8, which selects the item and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListView;

public final class ItemListAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Holds the row data; every element is cast to ActionItem in getView.
     */
    private ArrayList items;
    /**
     * Activity that row clicks pass on to CListView.refresh.
     */
    BaseActivity activity;
    final CListView listView;

    public ItemListAdapter2(CListView view, BaseActivity TabGroup, ArrayList list){
        super();
        this.listView = view;
        activity = TabGroup;
        items = list;
        inflater = (LayoutInflater) TabGroup.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id names the same item only while the list keeps
		// its order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;  
        ActionItem item = (ActionItem)items.get(position);
        // A null item skips all binding, and convertView is returned just as it was passed in.
        if (item != null) { 
        // we check for the View.getTag(index)/setTag(index, Object) for checking unusable previous View recycled  
        if (convertView == null || convertView.getTag() == null) {  
                    holder = new LabelViewHolder();  
                  convertView = inflater.inflate(R.layout.labelitem, null);
                  holder.text = (TextView) convertView.findViewById(R.id.text);
                  holder.arrow = (ImageView)convertView.findViewById(R.id.arrow);
        // and keeping the holder as the tag for future reference 
             convertView.setTag(holder);  
           } else { 
        // get holder back...much faster than inflate view
        holder = (LabelViewHolder) convertView.getTag();
        } 
           // Only the row at the selected position gets CustomListColor3, and every other row is
           // set back to CustomListColor2. This matters because a recycled row keeps its old
           // color.
           if(CListView.selectedPosition(listView) == position)
        	   holder.text.setTextColor(listView.getResources().getColor(R.color.CustomListColor3));
           else
        	   holder.text.setTextColor(listView.getResources().getColor(R.color.CustomListColor2));
         // arrowType 10 shows the up arrow and 11 the down arrow; any other value leaves the image
         // a recycled row already had.
         if(item.arrowType == 10)
          holder.arrow.setImageResource(R.drawable.arrow_label_up);
         else if(item.arrowType == 11)
          holder.arrow.setImageResource(R.drawable.arrow_label_down);
        holder.text.setText(item.title);
       // A fresh listener is set on each bind, so a recycled row acts on the item it now shows.
       holder.text.setOnClickListener(new ItemClickListener8(this,item));
       } 
        return convertView;
    }
}
