/*
 * Removes the chosen attachment from an action view: the stored URI becomes null, the thumbnail is
 * emptied and its container is hidden.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import yxad.com.client2779769.view.ActionView;

public final class ClearAttachClickListener implements View.OnClickListener {
	private ActionView actionView;

	public ClearAttachClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View view) {
		ActionView.setAttachUri(this.actionView, (Uri) null);
		ActionView.getAttachHolder(this.actionView).thumb.setImageBitmap(null);
		// GONE also frees the space the container took in the layout.
		ActionView.getAttachHolder(this.actionView).container.setVisibility(View.GONE);
	}
}
