/*
 * Registration form view. It inflates the userreg layout into itself and wires the submit control
 * to RegSubmitListener with the name, password, phone and mail fields. It then sets the activity's
 * header to the new-user title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;
	public RegFormView(RegActivity a, Context context) {
		super(context);
		activity = a;
		// Inflation must come first, since each findViewById below searches the layout just
		// attached to this view.
		inflate(context, R.layout.userreg, this);
		EditText name = (EditText) findViewById(R.id.regname);
		EditText password = (EditText) findViewById(R.id.regpassword);
		EditText phone = (EditText) findViewById(R.id.regphone);
		EditText mail = (EditText) findViewById(R.id.regmail);
		TextView reg = (TextView) findViewById(R.id.reg);
		reg.setOnClickListener(new RegSubmitListener(this, a, name, password, phone, mail));
		a.showHeaderAndList(getResources().getString(R.string.regnewuser), null);
	}

}
