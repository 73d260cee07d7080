/*
 * Touch feedback for a city-picker row: pressing paints the pressed color, moving keeps it, and
 * any other action paints the resting color again, using the same level and position rules as
 * CityListAdapter.getView.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter paramCityListAdapter, int paramInt) {
        this.adapter = paramCityListAdapter;
        this.position = paramInt;
    }

    /**
     * Returns false so the event is not consumed and the row's click listener still gets the tap.
     */
    public final boolean onTouch(View convertView, MotionEvent event) {
        // Any other action, such as up or
        // cancel, restores the background.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor_press));
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Level 1 marks row 0, level 2 marks rows 0 and 1; any other level paints every
                // row in listcolor1.
                switch(WeShopSelectCityView.getLevel(this.adapter.cityView)){
                    case 1:
                        if(position==0){
                            convertView.setBackgroundResource(R.color.listcolor2);
                        }else{
                            convertView.setBackgroundResource(R.color.listcolor1);;
                        }
                        break;
                    case 2:
                        if(position==0){
                            convertView.setBackgroundResource(R.color.listcolor2);
                        }else if(position==1){
                            // Makes the opaque color string half transparent by swapping its alpha
                            // prefix, e.g. "#ff336699" becomes "#7f336699" (alpha 255 to 127); a
                            // string without "#ff" is parsed unchanged.
                            convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.listcolor2).replace("#ff", "#7f")));
                        }else{
                            convertView.setBackgroundResource(R.color.listcolor1);
                        }
                        break;
                    default:
                        convertView.setBackgroundResource(R.color.listcolor1);
                        break;
                }
                break;
        }
        return false;
    }
}
