/*
 * Inflates the map info layout and registers its picture, text and phone-row views on
 * MapCardActivity through static setters, then calls loadCardInfo.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.MapCardActivity;
import yxad.com.client2779769.R;

public final class MapInfoView extends LinearLayout {
   public MapInfoView(MapCardActivity activity, Context context) {
      super(context);
      inflate(context, R.layout.map_info, this);
      MapCardActivity.setPictureView(activity, (ImageView)this.findViewById(R.id.picture));
      MapCardActivity.setTitleText(activity, (TextView)this.findViewById(R.id.title));
      MapCardActivity.setVehicleText(activity, (TextView)this.findViewById(R.id.vehicleText));
      MapCardActivity.setAddressText(activity, (TextView)this.findViewById(R.id.addressText));
      MapCardActivity.setPhoneText(activity, (TextView)this.findViewById(R.id.phonetemptext));
      MapCardActivity.setPhoneLayout(activity, (RelativeLayout)this.findViewById(R.id.layout_phone));
      // Every view is registered before this call. MapCardInitTask later reads them through the
      // matching getters, so each setter above must run before that task does.
      MapCardActivity.loadCardInfo(activity);
   }
}
