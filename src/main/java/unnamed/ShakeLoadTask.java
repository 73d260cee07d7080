/*
 * Background task that marks the shake view as loading and fetches a feed for its request
 * parameters and image size. On success it stores the first feed item as the current one and posts
 * the view's show task to its handler. A failed status or any exception calls onLoadFailed.
 */
package unnamed;

import yxad.com.client2779769.view.CShakeView;

public final class ShakeLoadTask implements Runnable {
    private CShakeView shakeView;

    public ShakeLoadTask(CShakeView view){
        shakeView = view;
     }
	
	@Override
	public final void run() {
		try{
			CShakeView.setLoading(shakeView, true);
			CShakeView.setResult(shakeView,
						ApiClient.fetchFeed(CShakeView.getActivity(shakeView),CShakeView.getRequestParam(shakeView),"", 0,CShakeView.getImageSize(shakeView),false));
			  if(CShakeView.getResult(shakeView).status.success)
			  {
				  // Only the first feed item is used; if the list is empty, get(0) throws and the
				  // catch calls onLoadFailed.
				  CShakeView.setCurrentItem(shakeView, CShakeView.getResult(shakeView).feedItems.get(0));
				  CShakeView.getHandler(shakeView).post(CShakeView.getShowTask(shakeView));
			  }
			  else
			  {
                  shakeView.onLoadFailed();
			  }
		}
		catch(Exception e)
		{
			e.printStackTrace();
            shakeView.onLoadFailed();
		}
		}
}
