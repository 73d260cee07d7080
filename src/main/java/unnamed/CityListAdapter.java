/*
 * List adapter for the city picker: each CityEntry in cities becomes one inflated row showing its
 * name. getView recycles rows through a CityViewHolder tag, paints the background by the picker's
 * level and the row position, and attaches fresh touch and click listeners carrying that position,
 * so CityItemClickListener and CityItemTouchListener act on the right entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopSelectCityView;

public final class CityListAdapter extends BaseAdapter {
    /**
     * The picker view shared with the row listeners, which read its level, activity and lists
     * through it.
     */
    final WeShopSelectCityView cityView;
    private LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor; CityQueryTask reads entries from it by row
     * position.
     */
    public ArrayList cities = new ArrayList();

    public CityListAdapter(WeShopSelectCityView cityView, Context paramCountWeShopActivity, ArrayList cities) {
        this.cityView = cityView;
        this.cities = cities;
        this.inflater = ((LayoutInflater) paramCountWeShopActivity.getSystemService("layout_inflater"));
    }

    public final int getCount() {
        return this.cities.size();
    }

    public final Object getItem(int paramInt) {
        return this.cities.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        // The row position doubles as the id.
        return paramInt;
    }

    public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
        CityEntry localCountry1 = (CityEntry)this.cities.get(paramInt);
        // A null entry skips all binding and returns convertView as given, which may be null.
        if (localCountry1 != null) {
            CityViewHolder cityViewHolder;
            // A recycled view is reused only if its tag is a CityViewHolder; anything else gets a
            // freshly inflated row.
            if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityViewHolder))) {
                cityViewHolder = new CityViewHolder(this, (byte)0);
                convertView = this.inflater.inflate(R.layout.shop_selectcity_item, null);
                cityViewHolder.cityText = ((TextView)convertView.findViewById(R.id.citytext));
                convertView.setTag(cityViewHolder);
            } else{
                cityViewHolder = (CityViewHolder)convertView.getTag();
            }

            // An empty name clears the TextView, so a recycled row does not keep the previous
            // city's text.
            if (!localCountry1.name.equals("")) {
                cityViewHolder.cityText.setText(localCountry1.name);
            } else {
                cityViewHolder.cityText.setText("");
            }

            // Listeners are replaced on each bind because a recycled view may have served another
            // position.
            convertView.setOnTouchListener(new CityItemTouchListener(this, paramInt));

            switch(WeShopSelectCityView.getLevel(this.cityView)){
                case 1:
                    if(paramInt==0){
                        convertView.setBackgroundResource(R.color.listcolor2);
                    }else{
                        convertView.setBackgroundResource(R.color.listcolor1);;
                    }
                    break;
                case 2:
                    if(paramInt==0){
                        convertView.setBackgroundResource(R.color.listcolor2);
                    }else if(paramInt==1){
                        // Row 1 at level 2 gets listcolor2 at half alpha by swapping the "#ff"
                        // prefix for "#7f".
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.cityView).getString(R.color.listcolor2).replace("#ff", "#7f")));
                    }else{
                        convertView.setBackgroundResource(R.color.listcolor1);
                    }
                    break;
                default:
                    convertView.setBackgroundResource(R.color.listcolor1);
                    break;
            }

            convertView.setOnClickListener(new CityItemClickListener(this, paramInt));
        }
        return convertView;
    }
}
