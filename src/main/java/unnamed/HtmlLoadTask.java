/*
 * Background task that fetches the person detail page and routes the outcome. The view's loading
 * flag stops a second run from doing work while one is in progress. The flag is cleared on success
 * and on exception. On success the HTML is shown from this thread and the loading dialog
 * dismissed. On a failed status or an exception, a dialog runnable is posted to the view's handler
 * instead.
 */
package unnamed;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * HTML网页加载任务
 * 
 */
public final class HtmlLoadTask implements Runnable
{
	final PersonDetailPageView view;

	public HtmlLoadTask(PersonDetailPageView v)
	{
		view = v;
	}

	public final void run()
	{
		if (!PersonDetailPageView.isLoading(view))

		{
			PersonDetailPageView.setLoading(view,true);// 加载标志置真

			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try

			{
				// The result is stored on the view before it is inspected, so later readers such
				// as PersonDetailLoadCallback see the same result.
				PersonDetailPageView.setPageResult(view,ApiClient.fetchDetailPage(
						PersonDetailPageView.getActivity(view),
						PersonDetailPageView.getItem(view).zid,
						PersonDetailPageView.getItem(view).actionId, "",
						PersonDetailPageView.getItem(view).actionParam, 1, 0, "", "", 200,
						PersonDetailPageView.getItem(view),
						true));// 加载页面

				ApiClient.log("ZhuiDebug", "EndLoadingHtml");

				if (PersonDetailPageView.getPageResult(view).status.success == false)

				{

					final AddressApiResult page = PersonDetailPageView
							.getPageResult(view).status;

					PersonDetailPageView.getHandler(view).post(new HtmlLoadResultTask(this,page));
				}

				else

				{

					PersonDetailPageView.showPage(view,PersonDetailPageView.getActivity(view),PersonDetailPageView.getPageResult(view).content.html);

					PersonDetailPageView.setLoading(view,false);// 加载标志置假

					PersonDetailPageView.getLoadingDialog(view).dismiss();

				}

			}

			catch (Exception e)

			{
				e.printStackTrace();

				PersonDetailPageView.setLoading(view,false);// 加载标志置假

				PersonDetailPageView.getLoadingDialog(view).dismiss();// 加载对话框关闭

				// 显示错误对话框

				PersonDetailPageView.getHandler(view).post(new HtmlLoadErrorTask(this,e));
			}
		}
	}

}
