/*
 * Runnable posted after a reload link; it scrolls the content WebView back to the top and shows
 * the loading toast.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;

final class ScrollToTopTask implements Runnable {
    private ContentWebViewClient client;
    ScrollToTopTask(ContentWebViewClient webClient)
    {
        client = webClient;
    }

    @Override
    public final void run() {
        client.contentView.webView.scrollTo(0, 0);
        Toast.makeText(client.contentView.context, client.contentView.context.getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
    }
}
