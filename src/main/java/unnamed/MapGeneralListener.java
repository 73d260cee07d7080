/*
 * Receives the map library's general callbacks. Each error code is logged through ApiClient.log,
 * and the warnstring6 toast is shown from the application context.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;

public final class MapGeneralListener implements MKGeneralListener {
   @Override
   public final void onGetNetworkState(int error) {
      ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
   }

   @Override
   public final void onGetPermissionState(int error) {
      ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
      // Only a permission error code of 0 shows the toast and clears
      // MyApplication.instance.permissionGranted; any other code is just logged.
      if(error == 0) {
         Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), 1).show();
         MyApplication.instance.permissionGranted = false;
      }

   }
}
