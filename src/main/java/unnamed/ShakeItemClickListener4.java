/*
 * Click handler for the post layout of a shake result: it runs the current item's first action, so
 * that item needs at least one action.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CShakeView;

final class ShakeItemClickListener4 implements View.OnClickListener {
	private ShakeRenderTask parent;
	
	ShakeItemClickListener4(ShakeRenderTask task){
	        parent = task;
  }
	@Override
	public final void onClick(View v) {
		ActionDispatcher.runActionInContext(CShakeView.getActivity(parent.shakeView), CShakeView.getCurrentItem(parent.shakeView).actions.get(0), null);
	}

}
