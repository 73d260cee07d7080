/*
 * Runnable that loads the content view's generated HTML into its WebView with network images
 * blocked; ContentWebViewClient.onPageFinished unblocks them. Any exception here is swallowed.
 */
package unnamed;

import yxad.com.client2779769.view.ContentShowView;

public final class LoadHtmlTask implements Runnable {
    private ContentShowView contentView;

    public LoadHtmlTask(ContentShowView view){
        contentView = view;
    }

	@Override
	public final void run() {
		 try{
			    contentView.webView.getSettings().setBlockNetworkImage(true);
		        ApiClient.log("ZhuiDebug","ReadyLoadData");
			    contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html", "utf-8", "");
		        ApiClient.log("ZhuiDebug","StartLoadData");
			 }catch(Exception ex)
			 {}
			 }
	}
