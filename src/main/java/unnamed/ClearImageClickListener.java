/*
 * Discards the chosen image of an action view. The URI becomes null and the preview is swapped
 * back for the picker, so that another image can be chosen.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import yxad.com.client2779769.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView actionView;

	public ClearImageClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View view) {
		ActionView.setImageUri(this.actionView, (Uri) null);
		ActionView.getImagePicker(this.actionView).setVisibility(View.VISIBLE);
		ActionView.getImagePreview(this.actionView).setVisibility(View.GONE);
	}
}
