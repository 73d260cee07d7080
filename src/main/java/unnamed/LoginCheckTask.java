/*
 * Asks the server whether the user is logged in. On a successful reply it copies the user id, name
 * and session into static fields on MyApplication for use elsewhere. No dialog is shown. A null
 * result shows the generic error, while a reply with an unsuccessful status changes nothing and
 * shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import yxad.com.client2779769.MyApplication;

public final class LoginCheckTask extends AsyncTask
{
    private final Context context;
    private LoginCheckResult loginResult;

    @SuppressWarnings("synthetic-access")
    private LoginCheckResult fetchLoginStatus()
    {
        try
        {
            // The URL is base URL + "/weshop/login/WsUserLoginCheck." + extension + "?" + the
            // common parameters.
            String url = (new StringBuilder(String.valueOf(UrlConfig.getBaseUrl(context, "")))).append("/weshop/login/WsUserLoginCheck.").append(UrlConfig.extension).append("?").append(UrlConfig.getCommonParams(context)).toString();
            loginResult = new LoginCheckResult(HttpHelper.fetchJsonCached(context, url, 0, true, false));
        }
        catch (Exception ee)
        {
            // A failure is only printed, leaving loginResult null for the error branch below.
            ee.printStackTrace();
        }
        return loginResult;
    }

    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object aobj[])
    {
        return fetchLoginStatus();
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj)
    {
        LoginCheckResult res = (LoginCheckResult)obj;
        if (res != null)
        {
            if (res.status.success)
            {
                // Every successful check overwrites these static fields; a failed status leaves
                // the previous values in place.
                MyApplication.loginUserId = loginResult.loginUserId;
                MyApplication.loginUserName = loginResult.loginUserName;
                MyApplication.loginSession = loginResult.loginSession;
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(yxad.com.client2779769.R.string.errorstring6), null);
        }
        super.onPostExecute(obj);
    }

    public LoginCheckTask(Context context1)
    {
        context = context1;
    }
}
