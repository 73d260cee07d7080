package unnamed;

import android.view.View;

/**
 * A form item and the input view that holds its value.
 */
public final class ViewBinding {
	public View view;
	public AttachEntry item;

	public ViewBinding(View view, AttachEntry item) {
		this.view = view;
		this.item = item;
	}
}
