/*
 * On click, hides the soft keyboard using the code field's window token and starts the phone login
 * request on a new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopLoginView;

public final class LoginButtonClickListener implements View.OnClickListener
{
	final WeShopLoginView view;

	public LoginButtonClickListener(WeShopLoginView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		WeShopLoginView.getInputManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(view).getWindowToken(), 0);
		(new Thread(new LoginRequestTask2(this))).start();
	}
}
