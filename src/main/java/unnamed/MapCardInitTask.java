/*
 * Fills the map card screen from the card info held by MapCardActivity, so it must run on the UI
 * thread. It starts loading the card picture and copies title, vehicle, address and phone into the
 * views MapInfoView registered. It then makes the phone row open the dialer and shows the header
 * with the card title.
 */
package unnamed;

import yxad.com.client2779769.MapCardActivity;

public final class MapCardInitTask implements Runnable {
   final MapCardActivity activity;

   public MapCardInitTask(MapCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // The URL builder and the image loader get the same picture width and height from the
      // activity.
      String imageUrl = ApiClient.getImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).imagePath, MapCardActivity.getPictureWidth(this.activity), MapCardActivity.getPictureHeight(this.activity));
      this.activity.webImageView.loadImage(this.activity, imageUrl, MapCardActivity.getPictureView(this.activity), this.activity.imageCallback, MapCardActivity.getPictureWidth(this.activity), MapCardActivity.getPictureHeight(this.activity), null, 0);
      MapCardActivity.getTitleText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).title);
      MapCardActivity.getVehicleText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).vehicle);
      MapCardActivity.getAddressText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).address);
      MapCardActivity.getPhoneText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
      MapCardActivity.getPhoneLayout(this.activity).setOnClickListener(new CallClickListener(this));
      this.activity.showHeaderAndList(MapCardActivity.getCardInfo(this.activity).title, (String)null);
   }
}
