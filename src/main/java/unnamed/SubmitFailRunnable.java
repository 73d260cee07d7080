package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Shows the message of a rejected submission in a prompt dialog on the detail page, reaching the
 * page through SubmitTask and its click listener.
 */
final class SubmitFailRunnable implements Runnable {
	private SubmitTask owner;
	private SubmitResult result;

	SubmitFailRunnable(SubmitTask owner, SubmitResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showPromptDialog(owner.owner.view,
				WeShopDetailPageView.getActivity(owner.owner.view),
				this.result.response.message);
	}
}
