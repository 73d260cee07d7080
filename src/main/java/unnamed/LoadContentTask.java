/*
 * Background task that fetches one page of HTML content for a content view with
 * ApiClient.fetchHtmlPage. The result goes back to the UI through the view's handler, and a failed
 * status opens an action dialog instead.
 */
package unnamed;

import yxad.com.client2779769.view.ContentShowView;

public final class LoadContentTask implements Runnable {
    final ContentShowView contentView;

    public LoadContentTask(ContentShowView view){
        contentView = view;
     }
	
	@Override
	public final void run() {
		try{
		      // The loading flag turns a run into a no-op while another is in progress, and it is
		      // set before the fetch begins.
		      if(!contentView.loading)
		      {
		        ApiClient.log("ZhuiDebug","screenwidth"+ contentView.screenwidth+":");
		       contentView.loading=true;
              // Only page 1 starts a new webcontent buffer; later pages keep adding to the
              // existing one.
              if(contentView.CurrentPage == 1)
		        contentView.webcontent = new StringBuilder();
			    int NoOptimize = contentView.p.getInt("NoOptimize",0);
			    contentView.NightMode = contentView.p.getBoolean("NightMode",false);
                    contentView.contentshowInfo = ApiClient.fetchHtmlPage(contentView.context,
                            contentView.ai.zid, contentView.ai.actionId, contentView.url, contentView.ai.actionParam, contentView.CurrentPage, NoOptimize, contentView.NavID, contentView.Refresh,contentView.screenwidth, contentView.ai,(contentView.Refresh=="1"));
                    // Refresh is reset to "0" after the fetch, so later loads do not repeat the
                    // refresh.
                    contentView.Refresh="0";
                    contentView.progressDialog.dismiss();
		        ApiClient.log("ZhuiDebug","EndLoadingHtml");
					  // A failed status shows the view's action dialog for the returned
					  // AddressApiResult instead of the content.
					  if(!contentView.contentshowInfo.status.success)
					  {
                          contentView.progressDialog.dismiss();
                          AddressApiResult info = contentView.contentshowInfo.status;
					      contentView.GetActionDialog(contentView.context,info);
					  }
					  else
					  {
						  contentView.mHandler.post(new ShowContentRunnable(this));
                          contentView.loading=false;
					  }
		       }
		   }
		 catch(Exception e)
		 {
			 // Any exception clears the loading flag, closes the progress dialog and posts an
			 // error dialog that offers a retry.
			 e.printStackTrace();
			   contentView.loading=false;
               contentView.progressDialog.dismiss();
			    contentView.mHandler.post(new LoadErrorDialogTask(this,e)); 
		 }
		}
}
