/*
 * Reports every editor action as unhandled by returning false, so default handling applies. The
 * constructor argument is not kept.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import yxad.com.client2779769.view.ActionView;

public final class NoOpEditorListener3 implements
		TextView.OnEditorActionListener {
	public NoOpEditorListener3(ActionView actionView) {
	}

	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		return false;
	}
}
