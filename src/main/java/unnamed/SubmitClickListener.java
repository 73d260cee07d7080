/*
 * Submit handler of the change-username screen. Each click starts a new thread running
 * UsernameChangeTask, which reads the password and name fields held here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import yxad.com.client2779769.ChangeUsernameActivity;

final class SubmitClickListener implements View.OnClickListener {
	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText nameField;
	
	@Override
	public final void onClick(View view) {
		// The network request runs off the UI thread.
		new Thread(new UsernameChangeTask(this)).start();
	}
	
	SubmitClickListener(ChangeUsernameView owner, ChangeUsernameActivity changeUsernameActivity, EditText passwordField, EditText nameField) {
		this.owner = owner;
		this.passwordField = passwordField;
		this.nameField = nameField;
	}
}
