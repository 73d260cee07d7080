/*
 * On resume, passes the evaluation view's current data back into its setData so the view rebinds
 * what it already holds.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopEvaluationView;

public final class EvaluationRefresher implements ActionListener
{
	private WeShopEvaluationView view;
	
	public EvaluationRefresher(WeShopEvaluationView view) 
	{
		this.view = view;
	}
	
	@Override
	public final void onResume() 
	{
		WeShopEvaluationView.setData(this.view, WeShopEvaluationView.getData(this.view));
	}
}
