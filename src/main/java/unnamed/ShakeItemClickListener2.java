/*
 * Click handler for the guess layout of a shake result: it runs the current item's first action in
 * the shake view's activity, so that item needs at least one action.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CShakeView;

final class ShakeItemClickListener2 implements View.OnClickListener {
	private ShakeRenderTask parent;
	
	ShakeItemClickListener2(ShakeRenderTask task){
	        parent = task;
    }
	@Override
	public final void onClick(View v) {
		ActionDispatcher.runActionInContext(CShakeView.getActivity(parent.shakeView), CShakeView.getCurrentItem(parent.shakeView).actions.get(0), null);
	}

}
