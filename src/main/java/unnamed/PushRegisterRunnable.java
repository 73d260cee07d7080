package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import yxad.com.client2779769.CheckNewService;
import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

/**
 * Binds the push token with the server when needed, then starts the service that matches the
 * PushType string.
 */
public final class PushRegisterRunnable implements Runnable
{
    /*
        The application context.
    */
    private Context context;

    /*
        Constructor.
    */
    public PushRegisterRunnable(Context c)
    {
        //Set the context.
        context = c;
    }
    
    @Override
    public void run()
    {
        //Try to send the Token to the server and then start the service.
        try
        {
        	ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.prefs().getBoolean("haveSend"));
        	ApiClient.log("mSPUtil.getString(TSID) = " + main.prefs().getString("TSID"));
        	ApiClient.log("TSID = " + main.tsid);
        	//If there haven't been a token sent before, send it now.
            if(!main.prefs().getBoolean("haveSend") || !main.prefs().getString("TSID").equals(main.tsid))
            {
                if(context.getString(R.string.PushType).equals("socket"))
                {
                //Send the Token to the server.
	                ApiClient.log("sendToken");
	                String token = main.tsid;
	                // Example: for token abc the URL ends in /apns/Bind.<extension>?TOKEN=abc,
	                // followed by the common parameters.
	                String url = UrlConfig.getBaseUrl(context, "") + "/apns/Bind." + UrlConfig.extension + "?TOKEN=" + token + UrlConfig.getCommonParams(context);
	                new ServerResponse(HttpHelper.fetchJsonCached(context, url, 0, false, true));
	                //Save the Token to the preferences.
	                main.prefs().putString("TSID", main.tsid);
	                // These are saved only after the request returns without throwing, so a failed
	                // bind is tried again on the next run.
	                main.prefs().putBoolean("haveSend", true);
	                ApiClient.log("saveToken");
                }
            }
            ApiClient.log("startService");
            //Start the appropriate service.
            if(context.getString(R.string.PushType).equals("http") && !main.isServiceRunning(context,"yxad.com.client2779769.CheckNewService"))
            {
                    //Run the polling service.
                    context.startService(new Intent(context, CheckNewService.class));
            }
            // Each service starts only if it is not already running. "http" starts CheckNewService
            // and "socket" starts the push service.
            if(context.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(context,"cn.zhui.push.TuisongService"))
            {
                    //Run the push notification service.
                    context.startService(new Intent(context, TuisongService.class));
            }
            ApiClient.log("startServiceOK");
        }
        catch(Exception e)
        {
            //Print the stack trace.
            e.printStackTrace();

            //Reset the Token and haveSend preference.
            main.prefs().putString("TSID", "");
            // On any failure the stored token and flag are cleared, so the next run sends the
            // token again.
            main.prefs().putBoolean("haveSend", false);
        }
    }
}
