package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import yxad.com.client2779769.R;

final class ReceivedErrorToastRunnable implements Runnable {

    private InnerWebViewClient owner;
    private String message;

    ReceivedErrorToastRunnable(InnerWebViewClient owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    @TargetApi(8)
    public final void run() {
        // The text is the "wrong" string, a colon and the
        // WebView's error description.
        Toast.makeText(this.owner.innerView.context, this.owner.innerView.context.getString(R.string.wrong) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
