/*
 * Declines every editor action by returning false, which leaves the text view's default behaviour
 * in place. Nothing is stored.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import yxad.com.client2779769.view.ActionView;

public final class NoOpEditorListener2 implements
		TextView.OnEditorActionListener {
	public NoOpEditorListener2(ActionView actionView) {
	}

	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		return false;
	}
}
