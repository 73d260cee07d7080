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

/**
 * Adapter for the label row. The label at the gallery's selected index is drawn in the highlight
 * color.
 */
public final class LabelAdapter extends BaseAdapter {


   final CListGalleryView gallery;
   private LayoutInflater inflater;
   private ArrayList items;


   public LabelAdapter(CListGalleryView gallery, ArrayList items) {
      super();
      this.gallery = gallery;
      this.items = items;
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      this.inflater = ((LayoutInflater) CListGalleryView.getActivity(this.gallery).getSystemService("layout_inflater"));

   }


   public final int getCount() {
      return items.size();
   }


   public final Object getItem(int position) {
      return items.get(position);
   }


   public final long getItemId(int position) {
      return position;
   }


   public final View getView(int position, View convertView, ViewGroup parent) {
      LabelHolder holder;
      View view = convertView;
      ActionItem actionItem=(ActionItem) items.get(position);
      if(actionItem == null) {
         return view;
      }

      // A recycled view without a holder tag is inflated again rather than cast.
      if (view == null || view.getTag() == null) {
         holder = new LabelHolder(this);
         // A null parent means the layout params of the XML root are not applied.
         view = inflater.inflate(R.layout.labelitem, null);
         holder.label = ((TextView) view.findViewById(R.id.text));
         holder.arrow = ((ImageView) view.findViewById(R.id.arrow));
         view.setTag(holder);
      } else {
         holder = (LabelHolder) view.getTag();
      }


      // The color is set on both branches so a recycled label does not keep another position's
      // highlight.
      if(CListGalleryView.getSelectedIndex(this.gallery) == position) 
         holder.label.setTextColor(gallery.getResources().getColor(R.color.CustomListColor3));
      else
         holder.label.setTextColor(gallery.getResources().getColor(R.color.CustomListColor2));


      // Only states 10 and 11 change the arrow. Other states keep the image already on the view.
      if(actionItem.state == 10)
         holder.arrow.setImageResource(R.drawable.arrow_label_up);
      else if(actionItem.state == 11)
         holder.arrow.setImageResource(R.drawable.arrow_label_down);

      holder.label.setText(actionItem.title);

      // The listener is rebound each time so it targets this position's item.
      holder.label.setOnClickListener(new LabelClickListener(this, actionItem));

      return view;

   }


}
