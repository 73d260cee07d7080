/*
 * Runs the startup login check. It installs the login preferences and decides from the stored
 * login string whether to register, prompt or go ahead. It then blocks on main.latch() until the
 * latch is released, and starts the main content if a login string is present. Any exception stops
 * loading and posts an error dialog that offers retry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class StartUpLoader implements Runnable
{
	/*
		A reference to the original MainActivity.
	*/
	final main activity;
	/*
		Constructor.
	*/
	public StartUpLoader(main activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		try
		{
			ApiClient.log("ZhuiDebug","StartUpMonitor:ReadyLoadContent_First");
			//Show a message.
			main.handler().post(new LoadingTextRunnable(this));
			//Load the login preferences.
			SharedPreferences settings = activity.getSharedPreferences("login",Context.MODE_PRIVATE);
			PreferenceHelper tempPrefs = new PreferenceHelper(settings);
			main.setPreferences(activity,tempPrefs);
			// An empty login string means no login is stored. The branches below key on it and on
			// whether the AutoReg resource is empty.
			String regOK = main.prefs().getString("loginstr");
			//Remember the stored login string.
			UrlConfig.loginStr = regOK;
			// With a stored login that is not yet registered, this marks it registered, notifies
			// the activity and releases the latch itself, so await() returns at once.
			if(!regOK.equals("") && !main.registered)
			{
				ApiClient.log("has reg");
				main.registered = true;
				UrlConfig.loginStr = regOK;
				main.onAutoRegistered(activity);
				//Release the waiting latch.
				main.latch().countDown();
				ApiClient.log("ZhuiDebug","latch.countDown()");
			}else if(regOK.equals("") && activity.getString(R.string.AutoReg).equals(""))
			{
				// With no login and an empty AutoReg value, the user must choose in a dialog.
				ApiClient.log("no reg,no reg");
				main.handler().post(new NoRegDialogRunnable(this));
			}else if(regOK.equals("") && !activity.getString(R.string.AutoReg).equals(""))
			{
				// With no login but AutoReg set, automatic registration is posted. Neither of
				// these two branches releases the latch here.
				ApiClient.log("no reg,auto reg");
				main.handler().post(new AutoRegRunnable(this));
			}
			else
			{
				// Reached when a login string exists and registered was already true. It has the
				// same effect as the first branch, except that registered is left untouched.
				ApiClient.log("has login");
				UrlConfig.loginStr = regOK;
				main.onAutoRegistered(activity);
				main.latch().countDown();
				ApiClient.log("ZhuiDebug","latch.countDown()");
			}
			ApiClient.log("ZhuiDebug","latch.await()");
			// Blocks this thread until the latch is counted down. The UI work above is posted to
			// main.handler() rather than done on this thread.
			main.latch().await();
			ApiClient.log("ZhuiDebug","username = " + settings.getString("username",""));
			// UrlConfig.loginStr is read again after the wait, so a value stored while waiting
			// counts. If it is still empty, the main content is not started.
			if(!UrlConfig.loginStr.equals(""))
			{
				main.startMainContent(activity);
			}
		}
		catch(Exception e)
		{
			//Print the stack trace.
			e.printStackTrace();
			//Stop the loading.
			main.setLoading(activity, false);
			//Show an error dialog.
			main.handler().post(new StartUpErrorDialogRunnable(this, e));
			// Returning skips the end-of-load log. An interrupted await also lands in this catch.
			return;
		}
		ApiClient.log("ZhuiDebug","StartUpMonitor:ContentLoad_End");
	}
}
