/*
 * Shows the message from a failed send-code response in the login view's dialog, reaching the view
 * through the task's click listener.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable
{
	private SendPhoneCodeTask task;

	private AddressApiResult result;

	SendPhoneCodeResultRunnable(SendPhoneCodeTask task, AddressApiResult result)
	{
		this.task = task;
		this.result = result;

	}

	public final void run()
	{
		WeShopLoginView.showDialog(task.host.loginView, WeShopLoginView.getActivity(task.host.loginView), result.message);
	}
}
