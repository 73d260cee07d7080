/*
 * Runnable that shows a long toast made of the localized "wrong" string, a colon and the WebView
 * error description, using the content view's context.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;

final class ErrorToastTask implements Runnable {
    private String message;
    private ContentWebViewClient client;
    ErrorToastTask(ContentWebViewClient webClient, String msg)
    {
        client = webClient;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(client.contentView.context, client.contentView.context.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
    }
}
