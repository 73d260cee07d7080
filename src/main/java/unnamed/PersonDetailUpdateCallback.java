/*
 * EmptyCallback that, on return, refreshes the person detail page through the view's activity.
 */
package unnamed;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * 刷新行为处理
 * 
 */
public final class PersonDetailUpdateCallback implements EmptyCallback
{
	private PersonDetailPageView view;

	public PersonDetailUpdateCallback(PersonDetailPageView v)
	{
		view = v;
	}


	@Override
	public final void onReturn()
	{
		PersonDetailPageView.refreshPage(view,PersonDetailPageView.getActivity(view));
		
	}
}
