/*
 * Feeds location updates into startup: each fix is stored on the activity and turned into the
 * location parameter used in URLs. A fix or a disabled provider can then start content loading.
 * Loading runs main.contentLoader on a new thread, and only while there is no page data and
 * content isn't marked as loaded.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import yxad.com.client2779769.main;

public final class LocationUpdateListener implements LocationListener {
	
	public LocationUpdateListener(main activity)
	{
		super();
		this.activity = activity;
	}
	
	private main activity;

	@Override
	public void onLocationChanged(Location location) {
		main.setLocation(activity, location);
		// Formats the fix as latitude,longitude; for example, 31.2 and 121.5 give "31.2,121.5".
		UrlConfig.locationParam = main.location(activity).getLatitude() + "," + main.location(activity).getLongitude();
		//When we get an update,stop listening for updates, and get the content.
		if(main.pageData(activity) == null)
		{
			//If the update is received from the network provider, stop listening.
			ApiClient.log("locationManager.removeUpdates");
			// Only network fixes unregister the listener. Fixes from other providers keep it
			// registered.
			if(LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
			{
				main.locationManager(activity).removeUpdates(this);
			}
			//Now get the content.
			if(!main.contentLoaded(activity))
			{
				ApiClient.log("loadContent 3");
				// The loading flag is raised before the thread starts, so it is already set when
				// the loader begins.
				main.setLoading(activity, true);
				new Thread(main.contentLoader(activity)).start();
			}
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}
	
	@Override
    public void onProviderDisabled(String provider)
			{
		//If the provider is disabled, load the content without a location.
		if(main.pageData(activity) == null && !main.contentLoaded(activity))
		{
			// Loads content without waiting for a fix, keeping whatever location parameter is
			// already set.
			main.setLoading(activity, true);
			new Thread(main.contentLoader(activity)).start();
		}
    }

	
	@Override
    public void onStatusChanged(String provider, int status, Bundle extras)
			{
        // Only logs the provider status under the GPS tag; no loading decision depends on it.
        switch (status)
		{
            case LocationProvider.OUT_OF_SERVICE:
               ApiClient.log("GPS", "当前GPS状态为服务区外状态");
               break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
               ApiClient.log("GPS", "当前GPS状态为暂停服务状态");
               break;
            case LocationProvider.AVAILABLE:
               ApiClient.log("GPS", "当前GPS状态为可见状态");
               break;
        }
    }
}
