/*
 * Inflates the change-password layout, wires its confirm button to a listener that holds both
 * password fields, and sets the activity header to the change-password title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.ChangePasswordActivity;
import yxad.com.client2779769.R;

public final class ChangePasswordView extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;

		// Inflating comes first because the lookups below search this view's children and return
		// null before the layout is attached.
		inflate(context, R.layout.cpwd, this);

		EditText oldPasswordText = (EditText) findViewById(R.id.oldpwd);
		EditText newPasswordText = (EditText) findViewById(R.id.newpwd);
		TextView okButton = (TextView) findViewById(R.id.mpwdconfirm);

		okButton.setOnClickListener(new ChangePasswordClickListener(ChangePasswordView.this, activity, oldPasswordText, newPasswordText));
		activity.showHeaderAndList(getResources().getString(R.string.changepassword), null);
	}
}
