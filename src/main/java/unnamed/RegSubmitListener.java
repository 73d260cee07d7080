/*
 * Reads and trims the four registration fields on tap. When name and password are both non-empty
 * it starts RegRequestTask on a new thread; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import yxad.com.client2779769.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView formView;
	private EditText nameView;
	private EditText passwordView;
	private EditText phoneView;
	private EditText mailView;
	RegSubmitListener(RegFormView v, RegActivity activity, EditText name, EditText password,
			EditText phone, EditText mail) {
		formView = v;
		nameView = name;
		passwordView = password;
		phoneView = phone;
		mailView = mail;
	}
	public final void onClick(View v) {
		String name = nameView.getText().toString().trim();
		String password = passwordView.getText().toString().trim();
		String phone = phoneView.getText().toString().trim();
		String mail = mailView.getText().toString().trim();
		if (name!=null&&password!=null
				&&!name.equals("")&&!password.equals("")) {
			// Each accepted tap starts its own thread and request, which keeps the network call
			// off the UI thread.
			new Thread(new RegRequestTask(this, name, password, phone, mail)).start();
		}			
	}
}
