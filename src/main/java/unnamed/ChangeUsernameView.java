/*
 * Builds the change-username screen by inflating a layout into this view. It wires the submit
 * button to a listener that holds the password and new-name fields, then asks the activity to show
 * its header with the localized title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.ChangeUsernameActivity;
import yxad.com.client2779769.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		// Inflation has to come before the findViewById calls below, which look up children of
		// this layout.
		inflate(context, R.layout.cname, this);
		
		final EditText passwordField = (EditText) findViewById(R.id.cpwd);
		
		final EditText nameField = (EditText) findViewById(R.id.newname);
		
		TextView submitButton = (TextView) findViewById(R.id.mnameconfirm);
		submitButton.setOnClickListener(new SubmitClickListener(this, activity, passwordField, nameField));
		
		String title = getResources().getString(R.string.changeusername);
		
		activity.showHeaderAndList(title, null);
	}
}
