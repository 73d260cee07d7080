package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

/**
 * WebView client for the main page. It reveals the content when a page finishes and turns custom
 * URLs into actions.
 */
public final class MainWebViewClient extends WebViewClient {
	
	/*
		A reference to the original MainActivity.
	*/
	private main activity;

	/*
		Constructor.
	*/
	public MainWebViewClient(main activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		ApiClient.log("ZhuiDebug","onPageStarted:" + url);
	}
	
	@Override
    public void onReceivedSslError(WebView view, 
            final SslErrorHandler handler, SslError error) { 
        // On any SSL error the load is cancelled.
        handler.cancel(); 
    }
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		ApiClient.log("ZhuiDebug","onPageFinished");
		super.onPageFinished(view, url);
		//Show the WebView and hide the logo and splash.
		WebSettings webSetting = view.getSettings();
		// Network images are unblocked only once the page has finished.
		webSetting.setBlockNetworkImage(false);
		webSetting.setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		// The same view swap ModulePageRunnable does: splash and logo hidden, footer and category
		// views shown.
		activity.findViewById(R.id.splash).setVisibility(View.GONE);
		activity.findViewById(R.id.logoview).setVisibility(View.GONE);
		activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
		//Save the loading done boolean.
		main.setInitialized(true);
		//Set loading back to false (if it isn't).
		main.setLoading(activity, false);
		//Write the CookieManager's cookies to the disk.
		CookieSyncManager.getInstance().sync();
		//Create a PageStatTask.
		new PageStatTask(activity, url, 0).execute();
	}

	
	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		ApiClient.log("ZhuiDebug","shouldOverrideUrlLoading:"+url);
		//Check what kind of URL action we're dealing with.
		UrlAction ACTION = ApiClient.parseUrl(activity, url);
		//If it has to open an item, open the item.
		if(ACTION.type == UrlActionType.ACTION)
		{
			// The ACTION value is an index into the page items. Indexes past the end, negative
			// or non-numeric ones are ignored.
			int index;
			try { index = Integer.parseInt(ACTION.value); } catch (NumberFormatException e) { index = -1; }
			if(index >= 0 && main.pageData(activity).items.size()>index){
			//Get the action.
			ActionItem item = (ActionItem) main.pageData(activity).items.get(index);
			InnerItem in=null;
			//Run the action.
			ActionDispatcher.runAction(activity, item, in);}
		}
		//If it has to open a group, open the group's first item.
		else if(ACTION.type == UrlActionType.ACTIONGROUP)
		{
			boolean opened = false;
			// The ACTIONGROUP value is a category ID. A match runs its first item, and with
			// several items the category goes along too.
			int ID;
			try { ID = Integer.parseInt(ACTION.value); } catch (NumberFormatException e) { return true; }
			for(int i = 0;i < main.pageData(activity).categories.size();i++){
				if(((Category) main.pageData(activity).categories.get(i)).id == ID)
				{
					if(((Category) main.pageData(activity).categories.get(i)).items.size()>1){
					InnerItem s=new InnerItem(true,(Category) main.pageData(activity).categories.get(i),null); 
					ActionDispatcher.runAction(activity, (ActionItem) ((Category) main.pageData(activity).categories.get(i)).items.get(0), s);
					opened = true;
					}
					else if(((Category) main.pageData(activity).categories.get(i)).items.size() == 1)
					ActionDispatcher.runAction(activity, (ActionItem) ((Category) main.pageData(activity).categories.get(i)).items.get(0),null);
					// This sits outside the else-if, so a matching empty category also counts as
					// opened.
					opened = true;
				}
				}
			// Reached only when no category ID matched.
			if(!opened)
			{
				//No matching group; hand it to the URL handler.
				ApiClient.parseUrl(activity, "actionitems:" + ID);
			}
		}
		//If it has to be opened in the WebView, return false.
		else if(ACTION.passThrough)
		{
			super.shouldOverrideUrlLoading(webview, url);
			// Returning false lets the WebView load the URL itself. Every other case returns true
			// and the WebView stays where it is.
			return false;
		}
		return true;
	}
}
