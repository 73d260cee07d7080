package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A choice shown on a form: its item, the options it offers now and the view that shows them.
 */
public final class CatalogSelector {
	public AttachEntry field;
	/** The item's own list: refilled for a dependent choice, it is what the form sends from. */
	public ArrayList options;
	public View inputView;

	public CatalogSelector(AttachEntry field, View inputView) {
		this.field = field;
		this.inputView = inputView;
		options = field.options;
	}
}
