/*
 * Checks the phone field on the login view before a code is requested. An empty field and a length
 * other than 11 each get their own long toast. For an 11-character entry, it starts
 * SendPhoneCodeTask on a new thread and a CountdownTask from 60 at the same time, so the countdown
 * does not wait for the send to finish or succeed.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopLoginView;

public final class LoginCodeClickListener implements View.OnClickListener {
    public LoginCodeClickListener(WeShopLoginView loginView) {
    this.loginView = loginView;
}

    public final void onClick(View view) {
        if(WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.shoperror3, Toast.LENGTH_LONG).show();
        } else if(WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.shoperror4, Toast.LENGTH_LONG).show();
        } else {
            SendPhoneCodeTask sendTask = new SendPhoneCodeTask(this);
            (new Thread(sendTask)).start();
            CountdownTask countdown = new CountdownTask(this.loginView);
            Integer[] params = new Integer[1];
            params[0] = Integer.valueOf(60);
            // Its own thread: on the serial executor the minute-long count would hold up every
            // other AsyncTask of the app.
            countdown.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }

    }

    final WeShopLoginView loginView;
}
