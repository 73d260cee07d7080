/*
 * WebViewClient for a content view. It keeps the view's own back and forward history lists, sets
 * the forward button's image, logs page events and routes link clicks. Each clicked URL is parsed
 * into an UrlAction. A reload action restarts the view's loadContent on a new thread, and an
 * ACTION runs one item of the group. An ACTIONGROUP opens a group, and only pass-through URLs load
 * in the WebView itself. Load errors are shown as toasts posted to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	private ItemGroup itemGroup;

    final ContentShowView contentView;


	public ContentWebViewClient(ContentShowView view, ItemGroup group ){
        super();
        contentView = view;
        itemGroup = group;
    }
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
				handler.cancel();// 拒绝证书有误的页面
			}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
						String failingUrl) {
				// The toast goes through the view's handler as an ErrorToastTask that carries the
				// error description.
				contentView.mHandler.post(new ErrorToastTask(this,description));

			}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.log("ZhuiDebug","onPageStarted:"+url);
	}
	
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
								boolean isReload) {
                    // A reload leaves the history lists as they are, while any new navigation
                    // empties the forward list.
                    if(!isReload)
                    {
                        contentView.historyforward.clear();
                        // A page is pushed onto the back stack only while IsOrgURL is set, and
                        // Jump.aspx? URLs under the base URL are never recorded.
                        if(contentView.IsOrgURL && (url.indexOf("Jump.aspx?")<0 || !(url.startsWith(UrlConfig.getBaseUrl(view.getContext(),"")))))
                        contentView.historyback.push(new HistoryItem(url,false,true));
                    }
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
        ApiClient.log("ZhuiDebug","onPageFinished");
			// LoadHtmlTask blocks network images before it loads the HTML, so they must be
			// unblocked here once the page is done.
			view.getSettings().setBlockNetworkImage(false);
			view.getSettings().setLoadsImagesAutomatically(true);

            // The forward button uses the active icon when the view's forward list holds more than
            // one entry or the WebView can go forward, and the locked icon otherwise.
            if(contentView.historyforward.size()>1 || contentView.webView.canGoForward())
            contentView.forward.setImageResource(R.drawable.button_icon_browserforward);
            else
            contentView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
       		 new PageStatTask(contentView.context,url,0).execute();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
         // The parsed action chooses the branch, and its passThrough flag is stored in IsOrgURL,
         // which doUpdateVisitedHistory checks afterwards.
         UrlAction urlAction = ApiClient.parseUrl(contentView.context,url);
        contentView.IsOrgURL = urlAction.passThrough;
			if(urlAction.reload)
			{
					// An empty url or navId keeps the view's current value, so the reload reuses
					// it.
					if(!urlAction.url.equals(""))
                    contentView.url = urlAction.url;
					if(!urlAction.navId.equals(""))
                    contentView.NavID = urlAction.navId;
                    // Content loads on a background thread, while the scroll-to-top toast is
                    // posted to the handler at once.
                    new Thread(contentView.loadContent).start();
                    contentView.mHandler.post(new ScrollToTopTask(this));
			}
            else if(urlAction.type == UrlActionType.ACTION)
            {
                // param is an index into itemGroup.items. An out-of-range or non-numeric index
                // does nothing.
                int index;
                try { index = Integer.parseInt(urlAction.value); } catch (NumberFormatException e) { index = -1; }
                if(index >= 0 && this.itemGroup.items.size() > index)
                {
                    ActionItem ai = (ActionItem)this.itemGroup.items.get(index);
                   ActionDispatcher.runActionInContext(contentView.context, ai, null);
                }
            }
            else
            {
                // Only pass-through URLs return false, so the WebView loads them itself; every
                // other path returns true and consumes the URL.
                if(urlAction.passThrough)
                {
                    super.shouldOverrideUrlLoading(view, url);
                    return false;
                }
                else if(urlAction.type == UrlActionType.ACTIONGROUP)
                {
                    int TabID;
                    // A non-numeric group id is dropped, but the URL is still consumed.
                    try { TabID = Integer.parseInt(urlAction.value); } catch (NumberFormatException e) { return true; }
                    ApiClient.openGroup(contentView.context, TabID);
                    return true;
                }
            }
			return true;
	}
}
