/*
 * Starts the password change on a new background thread when the confirm button is tapped, passing
 * this listener so the task can read both fields and the view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import yxad.com.client2779769.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordView view;

	final EditText oldPassword;

	final EditText newPassword;

	ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword) {
		this.view = view;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	@Override
	public final void onClick(View view) {
		new Thread(new PasswordChangeTask(this)).start();
	}
}
