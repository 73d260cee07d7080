/*
 * ActionListener that, on resume, passes the view's stored page result to the activity's
 * showHtmlInfo.
 */
package unnamed;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * 加载完成处理
 * 
 */
public final class PersonDetailLoadCallback implements ActionListener
{
	private PersonDetailPageView view;

	public PersonDetailLoadCallback(PersonDetailPageView v)
	{
		view = v;
	}

	@Override
	  public final void onResume()
	{
		PersonDetailPageView.getActivity(view)
		.showHtmlInfo(PersonDetailPageView.getPageResult(view));
		
	}
}
