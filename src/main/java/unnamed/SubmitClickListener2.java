package unnamed;

import android.content.Context;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Starts a comment submission from the detail page. When a network connection is present, it shows
 * the progress dialog and runs SubmitTask on a new thread, which dismisses the dialog afterwards.
 */
public final class SubmitClickListener2 implements View.OnClickListener {
	final WeShopDetailPageView view;

	public SubmitClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (DisplayUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(view))) {
			WeShopDetailPageView.getProgressDialog(view)
					.show();
			new Thread(new SubmitTask(this)).start();
		}
	}
}
