package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A choice shown on a form: its item, the options it offers now and the view that shows them.
 */
public final class CatalogSelector {
	public AttachEntry field;
	public ArrayList options = new ArrayList();
	public View inputView;

	public CatalogSelector(AttachEntry field, View inputView) {
		this.field = field;
		this.inputView = inputView;
		options.addAll(field.options);
	}
}
