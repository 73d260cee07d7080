/*
 * Returns false for every editor action, so the text view applies its default handling. The
 * constructor keeps nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import yxad.com.client2779769.view.ActionView;

public final class NoOpEditorListener implements
		TextView.OnEditorActionListener {
	public NoOpEditorListener(ActionView actionView) {
	}

	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		return false;
	}
}
