package unnamed;

import android.view.View;

/**
 * The dimmed area beside the category list: a tap closes the list.
 */
final class DismissClickListener2 implements View.OnClickListener {
	private ClassifyPopupView owner;

	DismissClickListener2(ClassifyPopupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.hide();
	}
}
